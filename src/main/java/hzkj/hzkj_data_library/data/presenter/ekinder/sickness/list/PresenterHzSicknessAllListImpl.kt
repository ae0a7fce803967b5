/*
 * Fetches the user's sickness-tracking class list on a background thread and reports it to the
 * view on the UI thread. The request map sends the interface path plus branch and user ids, and
 * the parsed SicknessAllListModel leads to exactly one _view._get_sickness_all_list call: failure,
 * empty, or success with msg.obj.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessAllListModel
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessAllListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzSicknessAllListImpl(val _view : ViewSicknessAllListInterface): PresenterSicknessAllListInterface{

    override fun _get_sickness_all_list() {
        // Every view callback is wrapped in uiThread, so the view is touched only on the UI
        // thread.
        doAsync {
            var mbi = get_model_kinder_base()
            // With no app context, "0" is sent for both branch_id and user_id.
            var hbo = mbi._get_base_object( mapOf(
                    "_interface_name" to "/api/diseasetrack/selectUserClassAjax",
                    "branch_id" to (get_app_context()?.get_branch_id()?:"0"),
                    "user_id" to (get_app_context()?.get_user_id()?:"0")
            ),  arrayOf( ),
                SicknessAllListModel()
            )
            // A null result from _get_base_object is reported as failure with a null list.
            if (hbo == null) {
                uiThread {
                    _view._get_sickness_all_list(
                        false,
                        "/api/diseasetrack/selectUserClassAjax",
                        null,
                        "请求失败", 1, true,
                        null
                    )
                }
            }else{
                val appmc = hbo as SicknessAllListModel
                // Only a null msg or a null obj counts as empty, so an empty obj list still goes
                // through the success branch.
                if (  appmc.msg == null || appmc.msg!!.obj == null ) {
                    uiThread {
                        _view._get_sickness_all_list(
                            false,
                            "/api/diseasetrack/selectUserClassAjax",
                            null,
                            "数据为空", 1, true,
                            null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_sickness_all_list(
                            true,
                            "/api/diseasetrack/selectUserClassAjax",
                            ( hbo as SicknessAllListModel )!!.msg!!.obj,
                            "请求成功", 1, true,
                            null
                        )
                    }
                }
            }
        }
    }
}
