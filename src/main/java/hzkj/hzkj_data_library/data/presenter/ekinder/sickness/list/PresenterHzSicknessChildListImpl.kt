/*
 * Fetches the children of one class for sickness tracking on a background thread, filtered by
 * class id, day number and name search key, then reports to the view on the UI thread. Like the
 * class list, it has three outcomes: no result, empty data, or data. Each one makes a single
 * _view._get_sickness_child_list call. Here the failure and empty cases pass a new empty ArrayList
 * instead of null, so the view gets a non-null list in every case.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessChildListModel
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessChildListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzSicknessChildListImpl(val _view : ViewSicknessChildListInterface): PresenterSicknessChildListInterface{

    override fun _get_sickness_child_list(_class_id:String?,_day_no:String?,_search_key:String?) {
        doAsync {
            var mbi = get_model_kinder_base()
            // Null arguments become empty strings, so a null _search_key sends "infant_name" as ""
            // rather than omitting it. A missing app context sends "0" for the branch and user
            // ids.
            var hbo = mbi._get_base_object( mapOf(
                    "_interface_name" to "/api/diseasetrack/selectClassChildAjax",
                    "branch_id" to (get_app_context()?.get_branch_id()?:"0"),
                    "user_id" to (get_app_context()?.get_user_id()?:"0"),
                    "day_no" to (_day_no?:""),
                    "class_id" to (_class_id?:""),
                    "infant_name" to (_search_key?:"")
            ),  arrayOf( ),
                    SicknessChildListModel()
            )
            if (hbo == null) {
                uiThread {
                    _view._get_sickness_child_list(
                            false,
                            "/api/diseasetrack/selectClassChildAjax",
                            ArrayList(),
                            "请求失败", 1, true,
                            null
                    )
                }
            }else{
                val appmc = hbo as SicknessChildListModel
                // Empty also covers size 0, so a request that succeeds but returns no children
                // reports success = false.
                if (  appmc.msg == null || appmc.msg!!.obj == null|| appmc.msg!!.obj.size <=0  ) {
                    uiThread {
                        _view._get_sickness_child_list(
                            false,
                            "/api/diseasetrack/selectClassChildAjax",
                            ArrayList(),
                            "数据为空", 1, true,
                            null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_sickness_child_list(
                            true,
                            "/api/diseasetrack/selectClassChildAjax",
                            ( hbo as SicknessChildListModel )!!.msg!!.obj,
                            "请求成功", 1, true,
                            null
                        )
                    }
                }
            }
        }
    }
}
