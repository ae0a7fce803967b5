/*
 * Loads work-time types on a background thread and reports them to the view on the UI thread. It
 * uses the same model call, endpoint and parameters as the things-list presenter, but reads
 * processList instead of leaveCauseList. From the result, the view gets exactly one of three
 * callbacks: null means "请求失败" (request failed), a non-empty processList means success, and
 * otherwise "数据为空" (data empty).
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.type

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_work_time_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

public class PresenterHzWorkTimeTypeListImpl : PresenterWorkTimeTypeListInterface {
    /**
     * Receives every result callback; it is fixed at construction.
     */
    public val _view: ViewWorkTimeTypeListInterface

    public constructor(_view: ViewWorkTimeTypeListInterface) {
        this@PresenterHzWorkTimeTypeListImpl._view = _view
    }

    override fun _get_work_time_type_list() {
        doAsync {
            val mwti = get_model_work_time_hz()
            // Without an app context, the branch and user ids are both sent as "0".
            val _branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val _user_id = get_app_context()?.let { get_user_id(it) } ?: "0"
            val _list_success = mwti._get_work_time_type_list(mapOf(
                    Pair<String, String>("_interface_name", "/api/extraWorkApply/selectApplyTypeListAjax"),
                    Pair<String, String>("branch_id", "${_branch_id}"),
                    Pair<String, String>("user_id", "${_user_id}")
            ))

            // A null result means the request failed. An empty ArrayList is passed instead of
            // null.
            if (_list_success == null) {
                uiThread {
                    _view._get_work_time_type_list(false, "/api/extraWorkApply/selectApplyTypeListAjax", ArrayList<WorkTimeTypeListModel.MsgModel.ObjModel.ProcessListModel>(), "请求失败", 1, true, null)
                }
            } else {
                // Every link from msg to processList is null-checked, and size 0 counts as empty,
                // not success.
                if ((_list_success as WorkTimeTypeListModel).msg != null && _list_success.msg.obj != null && _list_success.msg.obj != null && _list_success.msg.obj.processList!=null && _list_success.msg.obj.processList.size > 0) {
                    uiThread {
                        _view._get_work_time_type_list(true, "/api/extraWorkApply/selectApplyTypeListAjax", _list_success.msg.obj.processList, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_work_time_type_list(false, "/api/extraWorkApply/selectApplyTypeListAjax", ArrayList<WorkTimeTypeListModel.MsgModel.ObjModel.ProcessListModel>(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
