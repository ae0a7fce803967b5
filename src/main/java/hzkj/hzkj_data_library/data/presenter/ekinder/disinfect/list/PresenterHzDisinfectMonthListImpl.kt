/*
 * Loads the month list of a term on a background thread and reports the outcome to the view on the
 * UI thread. It builds a request map for the term-month endpoint, which is sent with an empty
 * array and a fresh DisinfectMonthListModel through the base model. The result then picks one of
 * three view calls: a null result is a failure, a non-empty obj list is a success, and anything
 * else is empty data. All three pass the same path, 1, true and null, and only success passes real
 * data.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectMonthListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectMonthListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 功能: 消毒月份列表接口实现类
 *
 */
class PresenterHzDisinfectMonthListImpl(val _view: ViewDisinfectMonthListInterface): PresenterDisinfectMonthListInterface {

    /**
     * Each run ends in at most one view call.
     */
    override fun _get_disinfect_month_list(_term_id: String) {
        doAsync {
            val mbi = get_model_kinder_base()
            // A null return means the request failed.
            val _obj = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/term/selectTermMonthAjax",
                    "term_id" to _term_id,
                    // 无上下文或无园所id时使用"0"
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0")
                ),
                arrayOf(),
                DisinfectMonthListModel()
            )
            //1.请求失败
            if (_obj == null) {
                uiThread {
                    _view._get_disinfect_month_list(
                        false,
                        "/api/term/selectTermMonthAjax",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                // A non-null result of any other type would throw ClassCastException here.
                _obj as DisinfectMonthListModel
                //2.请求成功
                if (_obj.obj != null && _obj.obj!!.size > 0) {
                    // Success needs obj to be non-null with at least one element, so a list of 3
                    // months goes to the view unchanged.
                    uiThread {
                        _view._get_disinfect_month_list(
                            true,
                            "/api/term/selectTermMonthAjax",
                            _obj.obj!!,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                }
                //3.数据为空
                else {
                    // Both a null obj and a zero-size list land here, and the view gets a new
                    // empty list rather than null.
                    uiThread {
                        _view._get_disinfect_month_list(
                            false,
                            "/api/term/selectTermMonthAjax",
                            ArrayList(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                }
            }
        }
    }
}
