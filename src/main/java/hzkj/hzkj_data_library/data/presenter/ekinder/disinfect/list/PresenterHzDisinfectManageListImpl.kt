/*
 * Loads disinfection records filtered by cycle type, cycle value and disinfection way, working off
 * the main thread and reporting back to the view on the UI thread. The single method sends the
 * three filters and the branch id under the endpoint path through the shared model's
 * _get_base_object, with a new DisinfectManageListModel as the object to fill. It then calls the
 * view once, with success, an empty result or a failure.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectManageListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectManageListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Presenter：消毒管理列表
 */
class PresenterHzDisinfectManageListImpl(val _view:ViewDisinfectManageListInterface):PresenterDisinfectManageListInterface {
    /**
     * 获取消毒管理列表
     */
    override fun _get_disinfect_manage_list(_type: String, _value: String, _dis_way: String) {
        // Only the network call runs here in the background; every result reaches the view through
        // uiThread.
        doAsync {
            val mbi = get_model_kinder_base()
            // The three arguments are sent unchanged as "cycle_type", "cycle_val" and "disi_way".
            // The branch id becomes "0" when the context or its branch id is null.
            val obj = mbi._get_base_object(mapOf(
                "_interface_name" to "/api/disi/selectDisiAreaRecordAjax",
                "cycle_type" to _type,
                "cycle_val" to _value,
                "disi_way" to _dis_way,
                "branch_id" to  (get_app_context()?.get_branch_id() ?: "0")
            ),
                arrayOf<String>(),
                DisinfectManageListModel())
            //处理obj并把数据传到view层
            if (obj == null) {
                // A null result means the call produced nothing usable, and the view gets false,
                // an empty list and "请求失败".
                uiThread {
                    _view._get_disinfect_manage_list(
                        false,
                        "/api/disi/selectDisiAreaRecordAjax",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                // 请求成功
                if ((obj as DisinfectManageListModel).obj != null && obj.obj.size > 0) {
                    // For example, a response holding 3 records passes this check and all 3 go to
                    // the view with true. A response with 0 records, or a null list, drops to the
                    // empty-data branch.
                    uiThread {
                        _view._get_disinfect_manage_list(
                            true,
                            "/api/disi/selectDisiAreaRecordAjax",
                            obj.obj,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                } else {
                    // An empty list is reported as false with "数据为空", so the view handles it like
                    // a failure but with its own message.
                    uiThread {
                        _view._get_disinfect_manage_list(
                            false,
                            "/api/disi/selectDisiAreaRecordAjax",
                            arrayListOf(),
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
