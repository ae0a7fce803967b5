/*
 * Loads work-time things on a background thread and reports them to the view on the UI thread. The
 * model's type-list call gets a map naming the endpoint plus branch and user ids. From the result,
 * the view gets exactly one of three callbacks: a null result means "请求失败" (request failed), a
 * non-empty leaveCauseList means success, and anything else means "数据为空" (data empty).
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.thing

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_work_time_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeThingsListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

public class PresenterHzWorkTimeThingsListImpl : PresenterWorkTimeThingsListInterface {
    /**
     * Receives every result callback; it is set once in the constructor.
     */
    public val _view: ViewWorkTimeThingsListInterface

    public constructor(_view: ViewWorkTimeThingsListInterface) {
        this@PresenterHzWorkTimeThingsListImpl._view = _view
    }

    override fun _get_work_time_things_list() {
        doAsync {
            val mwti = get_model_work_time_hz()
            // With no app context, the branch id falls back to "0"; the user id below does the
            // same.
            val _branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val _user_id = get_app_context()?.let { get_user_id(it) } ?: "0"
            // The endpoint goes into the map as "_interface_name" and is also echoed back to the
            // view as the second argument of each callback.
            val _list_success = mwti._get_work_time_type_list(mapOf(
                    Pair<String, String>("_interface_name", "/api/extraWorkApply/selectApplyTypeListAjax"),
                    Pair<String, String>("branch_id", "${_branch_id}"),
                    Pair<String, String>("user_id", "${_user_id}")
            ))

            // A null model result is reported as a failure with an empty list, so the view never
            // receives a null list.
            if (_list_success == null) {
                uiThread {
                    _view._get_work_time_things_list(false, "/api/extraWorkApply/selectApplyTypeListAjax", ArrayList<WorkTimeTypeListModel.MsgModel.ObjModel.LeaveCauseListModel>(), "请求失败", 1, true, null)
                }
            } else {
                // The cast lets later field reads use the model type, and each link in
                // msg.obj.leaveCauseList is null-checked before size is read. A list of size 0
                // falls through to the empty branch.
                if ((_list_success as WorkTimeTypeListModel).msg != null && _list_success.msg.obj != null && _list_success.msg.obj != null && _list_success.msg.obj.leaveCauseList!=null && _list_success.msg.obj.leaveCauseList.size > 0) {
                    uiThread {
                        _view._get_work_time_things_list(true, "/api/extraWorkApply/selectApplyTypeListAjax", _list_success.msg.obj.leaveCauseList, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_work_time_things_list(false, "/api/extraWorkApply/selectApplyTypeListAjax", ArrayList<WorkTimeTypeListModel.MsgModel.ObjModel.LeaveCauseListModel>(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
