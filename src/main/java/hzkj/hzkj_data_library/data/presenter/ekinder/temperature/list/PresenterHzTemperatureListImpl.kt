/*
 * Loads the temperature list in pages from the selectTeacherRegiInfoAjax interface and passes each
 * outcome to a ViewTemperatureListInterface. Both methods build the same request map inside
 * doAsync, filling branch, user and phone from the app context. They differ only in the page
 * number and the sixth view argument. Each result reaches the view through uiThread as one of
 * three cases: no response, a non-empty list, or a response without list data.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.temperature.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.base.user.get_user_phone
import hzkj.hzkj_data_library.data.entity.ekinder.temperature.TemperatureListModel
import hzkj.hzkj_data_library.data.view.ekinder.temperature.ViewTemperatureListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Keeps no page state of its own, so the caller must pass its current page into the load call.
 */
class PresenterHzTemperatureListImpl(val _view: ViewTemperatureListInterface) : PresenterTemperatureListInterface {

    /**
     * Requests pageNo 1 and reports page 1 in every outcome, with the sixth view argument set to
     * true; the load call sets it to false.
     */
    override fun _get_temperature_list_refresh() {
        doAsync {
            val mbi = get_model_kinder_base()
            // If get_app_context returns null, branch_id and user_id fall back to the string "0"
            // and cell_phone falls back to an empty string.
            val mbgtli = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/control/selectTeacherRegiInfoAjax",
                    "pageNo" to 1,
                    "pageSize" to HttpRequestInterface._HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "cell_phone" to (get_app_context()?.let { get_user_phone(it) } ?: "")
                ), arrayOf(), TemperatureListModel())
            // A null result is reported as a failed request with an empty list, so the view is
            // never given a null list.
            if (mbgtli == null) {
                uiThread {
                    _view._get_temperature_list(
                        false, "/api/control/selectTeacherRegiInfoAjax",
                        arrayListOf(), "请求失败", 1,
                        true, null
                    )
                }
            } else {
                // A non-null result of any other type would throw ClassCastException here, on the
                // background thread.
                val model = mbgtli as TemperatureListModel
                // Success requires msg, obj and list to be non-null and the list to be non-empty.
                // A reply with zero items is reported as unsuccessful, with the empty-data
                // message.
                if (model.msg != null && model.msg.obj != null && model.msg.obj.list != null && model.msg.obj.list.size > 0) {
                    uiThread {
                        _view._get_temperature_list(
                            true, "/api/control/selectTeacherRegiInfoAjax",
                            model.msg.obj.list, "请求成功", 1,
                            true, null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_temperature_list(
                            false, "/api/control/selectTeacherRegiInfoAjax",
                            arrayListOf(), "数据为空", 1,
                            true, null
                        )
                    }
                }
            }
        }
    }

    override fun _get_temperature_list_load(_page: Int) {
        // mPage is computed before doAsync, so the background block uses a fixed value. For
        // example, with _page = 2 it requests pageNo 3; success reports 3, while failure or empty
        // data reports 2.
        val mPage = _page + 1
        doAsync {
            val mbi = get_model_kinder_base()
            val mbgtli = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/control/selectTeacherRegiInfoAjax",
                    "pageNo" to mPage,
                    "pageSize" to HttpRequestInterface._HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "cell_phone" to (get_app_context()?.let { get_user_phone(it) } ?: "")
                ), arrayOf(), TemperatureListModel())
            // On failure or empty data the requested page was not loaded, so report the previous page
            if (mbgtli == null) {
                uiThread {
                    _view._get_temperature_list(
                        false, "/api/control/selectTeacherRegiInfoAjax",
                        arrayListOf(), "请求失败", mPage - 1,
                        false, null
                    )
                }
            } else {
                val model = mbgtli as TemperatureListModel
                // Uses the same success test as refresh. Here the outcomes differ only in the page
                // reported and the false flag.
                if (model.msg != null && model.msg.obj != null && model.msg.obj.list != null && model.msg.obj.list.size > 0) {
                    uiThread {
                        _view._get_temperature_list(
                            true, "/api/control/selectTeacherRegiInfoAjax",
                            model.msg.obj.list, "请求成功", mPage,
                            false, null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_temperature_list(
                            false, "/api/control/selectTeacherRegiInfoAjax",
                            arrayListOf(), "数据为空", mPage - 1,
                            false, null
                        )
                    }
                }
            }
        }
    }

}
