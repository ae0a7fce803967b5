/*
 * Sends schedule and personal-plan create, update, task-status and delete requests through the
 * shared base model, and reports each outcome to the given view. Every method follows the same
 * path. It builds a parameter map on a background thread with doAsync and calls _get_base_result
 * once. It then switches to the UI thread to call _view._get_base_result with a success flag, the
 * interface path, a message and a null payload. The view can tell calls apart only by the path
 * string, which the two insert methods share, as do the two update methods. No state is kept
 * between calls, so they may be issued in any order.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.schedule.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * 日程提交实现
 */
class PresenterHzScheduleResultImpl(val _view: ViewBaseResultInterface):PresenterScheduleResultInterface{
    /**
     * Creates a schedule entry. The form fields go into schemeObj, which is serialized with
     * JSONObject(...).toString() and sent as one string parameter beside the flat branch_id and
     * user_id. When get_app_context() returns null, both ids fall back to "0", and so does the
     * nested branchId. show_branch_id carries the caller's _param_branch_id, not the logged-in
     * branch.
     */
    override fun _insert_schedule_info(_schedule_status: String?, _schedule_content: String?, _schedule_start_time: String?, _schedule_remind_time: String?, _schedule_reminder: String?, _schedule_range: String?, _param_branch_id: String?, _scope_id: String?) {
        doAsync {
            val result = get_model_kinder_base()._get_base_result(mapOf(
                    "_interface_name" to "/api/addScheduleAjax",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "schemeObj" to JSONObject(mapOf(
                            "status" to _schedule_status,
                            "content" to _schedule_content,
                            "begin_date" to _schedule_start_time,
                            "reminder_date" to _schedule_remind_time,
                            "branchId" to (get_app_context()?.get_branch_id() ?: "0"),
                            "sc_range" to _schedule_range,
                            "reminder" to _schedule_reminder,
                            "scope_id" to _scope_id,
                            "show_branch_id" to _param_branch_id
                    )).toString()))
            // A null return from the base model is treated as a request failure and yields the
            // fixed failure text rather than any server message.
            if (result == null){
                uiThread {
                    _view._get_base_result(false,"/api/addScheduleAjax","请求失败",null)
                }
            }else{
                // The cast assumes _get_base_result returns a ResultModel whenever it is non-null.
                // Any other type throws ClassCastException on the background thread before the
                // view is called.
                result as ResultModel
                // Success is read from the nested msg object. A null msg counts as failure here.
                if (result.msg?.success == true){
                    uiThread {
                        _view._get_base_result(true,"/api/addScheduleAjax","请求成功",null)
                    }
                }else{
                    // When msg is present but success is false or null, the server's msg.message
                    // is shown. The fixed failure text is used only when msg or its message is
                    // null.
                    uiThread {
                        _view._get_base_result(false,"/api/addScheduleAjax",result.msg?.message ?: "请求失败",null)
                    }
                }
            }
        }
    }
    /**
     * Same request as _insert_schedule_info on the same path, but schemeObj carries no scope_id
     * key. The view gets the identical path and messages, so it cannot distinguish the two inserts
     * from the callback alone.
     */
    override fun _insert_person_plan_info(_schedule_status: String?, _schedule_content: String?, _schedule_start_time: String?, _schedule_remind_time: String?, _schedule_reminder: String?, _schedule_range: String?, _param_branch_id: String?) {
        doAsync {
            val result = get_model_kinder_base()._get_base_result(mapOf(
                    "_interface_name" to "/api/addScheduleAjax",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "schemeObj" to JSONObject(mapOf(
                            "status" to _schedule_status,
                            "content" to _schedule_content,
                            "begin_date" to _schedule_start_time,
                            "reminder_date" to _schedule_remind_time,
                            "branchId" to (get_app_context()?.get_branch_id() ?: "0"),
                            "sc_range" to _schedule_range,
                            "reminder" to _schedule_reminder,
                            "show_branch_id" to _param_branch_id
                    )).toString()))
            if (result == null){
                uiThread {
                    _view._get_base_result(false,"/api/addScheduleAjax","请求失败",null)
                }
            }else{
                result as ResultModel
                if (result.msg?.success == true){
                    uiThread {
                        _view._get_base_result(true,"/api/addScheduleAjax","请求成功",null)
                    }
                }else{
                    uiThread {
                        _view._get_base_result(false,"/api/addScheduleAjax",result.msg?.message ?: "请求失败",null)
                    }
                }
            }
        }
    }
    /**
     * Edits an existing schedule. It differs from _insert_schedule_info only in the
     * /api/updateScheduleAjax path, the extra scheme_id key naming the record, and a different
     * success text.
     */
    override fun _update_schedule_info(_schedule_id: String?, _schedule_status: String?, _schedule_content: String?, _schedule_start_time: String?, _schedule_remind_time: String?, _schedule_reminder: String?, _schedule_range: String?, _param_branch_id: String?, _scope_id: String?) {
        doAsync {
            val result = get_model_kinder_base()._get_base_result(mapOf(
                    "_interface_name" to "/api/updateScheduleAjax",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "schemeObj" to JSONObject(mapOf(
                            "scheme_id" to _schedule_id,
                            "status" to _schedule_status,
                            "content" to _schedule_content,
                            "begin_date" to _schedule_start_time,
                            "reminder_date" to _schedule_remind_time,
                            "branchId" to (get_app_context()?.get_branch_id() ?: "0"),
                            "sc_range" to _schedule_range,
                            "reminder" to _schedule_reminder,
                            "scope_id" to _scope_id,
                            "show_branch_id" to _param_branch_id
                    )).toString()))
            if (result == null){
                uiThread {
                    _view._get_base_result(false,"/api/updateScheduleAjax","请求失败",null)
                }
            }else{
                result as ResultModel
                // Same msg-based success check as the insert methods, so a missing msg object is
                // reported as failure even if the call returned.
                if (result.msg?.success == true){
                    uiThread {
                        _view._get_base_result(true,"/api/updateScheduleAjax","修改成功",null)
                    }
                }else{
                    uiThread {
                        _view._get_base_result(false,"/api/updateScheduleAjax",result.msg?.message ?: "请求失败",null)
                    }
                }
            }
        }
    }
    /**
     * Update counterpart of _insert_person_plan_info. It sends scheme_id but no scope_id, on the
     * same path as _update_schedule_info, so the view receives identical callbacks for both.
     */
    override fun _update_person_plan_info(_schedule_id: String?, _schedule_status: String?, _schedule_content: String?, _schedule_start_time: String?, _schedule_remind_time: String?, _schedule_reminder: String?, _schedule_range: String?, _param_branch_id: String?) {
        doAsync {
            val result = get_model_kinder_base()._get_base_result(mapOf(
                    "_interface_name" to "/api/updateScheduleAjax",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "schemeObj" to JSONObject(mapOf(
                            "scheme_id" to _schedule_id,
                            "status" to _schedule_status,
                            "content" to _schedule_content,
                            "begin_date" to _schedule_start_time,
                            "reminder_date" to _schedule_remind_time,
                            "branchId" to (get_app_context()?.get_branch_id() ?: "0"),
                            "sc_range" to _schedule_range,
                            "reminder" to _schedule_reminder,
                            "show_branch_id" to _param_branch_id
                    )).toString()))
            if (result == null){
                uiThread {
                    _view._get_base_result(false,"/api/updateScheduleAjax","请求失败",null)
                }
            }else{
                result as ResultModel
                if (result.msg?.success == true){
                    uiThread {
                        _view._get_base_result(true,"/api/updateScheduleAjax","修改成功",null)
                    }
                }else{
                    uiThread {
                        _view._get_base_result(false,"/api/updateScheduleAjax",result.msg?.message ?: "请求失败",null)
                    }
                }
            }
        }
    }

    /**
     * Changes the status of one task of a schedule. Unlike the other methods, it sends no user_id,
     * and it wraps scheme_id, the task id and the status in schemeTaskObj instead of schemeObj.
     */
    override fun _update_scheme_task(_schedule_id: String?, _schedule_status: String?, _task_id: String?) {
        doAsync {
            val result = get_model_kinder_base()._get_base_result(mapOf(
                    "_interface_name" to "/api/schedule/updateSchemeTaskAjax",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "schemeTaskObj" to JSONObject(mapOf(
                            "scheme_id" to _schedule_id,
                            "id" to _task_id,
                            "status" to _schedule_status
                    )).toString()))
            if (result == null){
                uiThread {
                    _view._get_base_result(false,"/api/schedule/updateSchemeTaskAjax","请求失败",null)
                }
            }else{
                result as ResultModel
                // Success is read from the top-level success flag here, not from msg as in the
                // other methods. A null flag counts as failure, and result.message is passed to
                // the view without a fallback text.
                if (result.success != true){
                    uiThread {
                        _view._get_base_result(false,"/api/schedule/updateSchemeTaskAjax",result.message,null)
                    }
                }else{
                    uiThread {
                        _view._get_base_result(true,"/api/schedule/updateSchemeTaskAjax","修改成功",null)
                    }
                }
            }
        }
    }
    /**
     * Deletes a schedule by id using flat parameters, with no JSON wrapper. A null id is sent as
     * an empty string rather than left out.
     */
    override fun _delete_schedule_info(_schedule_id: String?) {
        doAsync {
            val result = get_model_kinder_base()._get_base_result(mapOf(
                    "_interface_name" to "/api/deleteSchemeAjax",
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "scheme_id" to (_schedule_id ?: "")
            ))
            // The delete texts end in an ellipsis, which sets them apart from the messages the
            // other methods send.
            if (result == null){
                uiThread {
                    _view._get_base_result(false,"/api/deleteSchemeAjax","请求失败...",null)
                }
            }else{
                result as ResultModel
                // Same msg-based check as insert and update. For example, a response whose
                // msg.success is true reports success, while one with msg null falls to the
                // failure branch with the fixed text.
                if (result.msg?.success == true){
                    uiThread {
                        _view._get_base_result(true,"/api/deleteSchemeAjax","删除成功...",null)
                    }
                }else{
                    uiThread {
                        _view._get_base_result(false,"/api/deleteSchemeAjax",result.msg?.message ?: "请求失败...",null)
                    }
                }
            }
        }
    }
}
