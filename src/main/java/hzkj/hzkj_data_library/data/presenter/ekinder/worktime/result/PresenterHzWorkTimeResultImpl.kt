/*
 * Wraps four server calls for extra-work applications (add, update, delete, examine) so that a
 * view can run them without blocking the UI. Each method builds a parameter map holding the
 * endpoint path plus the current branch and user ids, and passes it to the model from
 * get_model_work_time_hz on an Anko background thread. It then turns the result into a single
 * _get_base_result call on the UI thread. The view never sees the raw model, only a flag, the
 * endpoint path and a message, so it uses the path to tell which operation finished.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_work_time_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The only state is the injected view. Calls keep no shared data, so several operations can run at
 * once, and their callbacks may arrive in any order.
 */
class PresenterHzWorkTimeResultImpl (val _view : ViewBaseResultInterface) : PresenterWorkTimeResultInterface {
    /**
     * _work_time_type_id is sent as "process_id", and the JSON string goes through unchanged as
     * "extraWorkObj".
     */
    override fun _insert_work_time_info(_work_time_type_id: String, _work_time_json_object_string: String) {
        doAsync {
            val mwti = get_model_work_time_hz()
            // branch_id and user_id fall back to the string "0" when no app context is available,
            // so the request is still sent rather than skipped.
            val _obj_model = mwti._insert_work_time_model(mapOf(
                "_interface_name" to "/api/extraWorkApply/addExtraWorkApplyAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "process_id" to _work_time_type_id,
                "extraWorkObj" to _work_time_json_object_string)
            )

            // A null model result means the call produced nothing usable, reported as a request
            // failure. This is distinct from a reply in which the server says no.
            if (_obj_model == null) {
                uiThread {
                    _view._get_base_result(false, "/api/extraWorkApply/addExtraWorkApplyAjax", "请求失败", null)
                }
            }
            else {
                val _mode = (_obj_model as ResultModel)

                // Success needs both a non-null msg and msg.success true. A reply without msg is
                // treated the same as a rejected one.
                if (_mode.msg != null && _mode.msg.success) {
                    uiThread {
                        _view._get_base_result(true, "/api/extraWorkApply/addExtraWorkApplyAjax", "请求成功", null)
                    }
                }
                else {
                    uiThread {
                        _view._get_base_result(false, "/api/extraWorkApply/addExtraWorkApplyAjax", "添加失败", null)
                    }
                }
            }
        }
    }

    /**
     * The JSON may be null, and unlike the insert call, no type or process id is sent.
     */
    override fun _update_work_time_info(_work_time_info_json_object: String?) {
        doAsync {
            val mwti = get_model_work_time_hz()
            // A null JSON is sent as an empty string, so "extraWorkObj" is always present in the
            // map.
            val _obj_model = mwti._update_work_time_model(mapOf(
                "_interface_name" to "/api/extraWorkApply/updateExtraWorkApplyAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "extraWorkObj" to (_work_time_info_json_object ?: ""))
            )

            if (_obj_model == null) {
                uiThread {
                    _view._get_base_result(false, "/api/extraWorkApply/updateExtraWorkApplyAjax", "请求失败", null)
                }
            }
            else {
                val _mode = (_obj_model as ResultModel)

                if (_mode.msg != null && _mode.msg.success) {
                    uiThread {
                        _view._get_base_result(true, "/api/extraWorkApply/updateExtraWorkApplyAjax", "修改成功", null)
                    }
                }
                else {
                    uiThread {
                        _view._get_base_result(false, "/api/extraWorkApply/updateExtraWorkApplyAjax", "修改失败", null)
                    }
                }
            }
        }
    }

    /**
     * The id stays an Int in the map, so the model receives mixed String and Int values.
     */
    override fun _delete_work_time_info(_work_time_id: Int) {
        doAsync {
            val mwti = get_model_work_time_hz()
            val _obj_model = mwti._delete_work_time_model(mapOf(
                "_interface_name" to "/api/extraWorkApply/deleteExtraWorkApplyAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "extra_work_id" to _work_time_id
            ))

            // This follows the same three-way outcome as insert: null result, success, or
            // server-side refusal, each ending in one view callback.
            if (_obj_model == null) {
                uiThread {
                    _view._get_base_result(false, "/api/extraWorkApply/deleteExtraWorkApplyAjax", "请求失败...", null)
                }
            } else {
                val _mode = (_obj_model as ResultModel)
                if (_mode.msg != null && _mode.msg.success) {
                    uiThread {
                        _view._get_base_result(true, "/api/extraWorkApply/deleteExtraWorkApplyAjax", "删除成功...", null)
                    }
                }
                else {
                    uiThread {
                        _view._get_base_result(false, "/api/extraWorkApply/deleteExtraWorkApplyAjax", "删除失败...", null)
                    }
                }
            }
        }
    }

    /**
     * The task id is sent as "curr_task_id" along with the task object string, through the model's
     * auditing call.
     */
    override fun _auditing_work_time_info(_work_time_task_id: Int, _work_time_task_obj: String) {
        doAsync {
            val mwti = get_model_work_time_hz()
            val _obj_model = mwti._auditing_work_time_model(mapOf(
                "_interface_name" to "/api/extraWorkApply/examineExtraWorkApplyAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "curr_task_id" to _work_time_task_id,
                "extraWorkObj" to _work_time_task_obj
            ))

            if (_obj_model == null) {
                uiThread {
                    _view._get_base_result(false, "/api/extraWorkApply/examineExtraWorkApplyAjax", "请求失败...", null)
                }
            } else {
                val _mode = (_obj_model as ResultModel)
                // The examine call also takes the success branch only when msg is present and
                // reports success.
                if (_mode.msg != null && _mode.msg.success) {
                    uiThread {
                        _view._get_base_result(true, "/api/extraWorkApply/examineExtraWorkApplyAjax", "删除成功...", null)
                    }
                }
                else {
                    uiThread {
                        _view._get_base_result(false, "/api/extraWorkApply/examineExtraWorkApplyAjax", "删除失败...", null)
                    }
                }
            }
        }
    }
}
