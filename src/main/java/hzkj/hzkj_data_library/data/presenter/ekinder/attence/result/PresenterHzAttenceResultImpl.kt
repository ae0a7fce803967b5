/*
 * Records and updates attendance through a shared model, with each call running on a background
 * thread and reporting back on the UI thread. Each of the three methods builds a parameter map
 * that names the target endpoint under "_interface_name" and adds branch and user ids. It passes
 * the map to _insert_attence_model on the model from get_model_attence_hz(). It then calls
 * _view._get_base_result with a success flag, the same endpoint path, a message and null. A call
 * succeeds only when the result is non-null and its msg is non-null with success true.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.ui.date.DateFormatUtil
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Date

/**
 * Holds only the view it reports to, so concurrent calls share no state and their callbacks may
 * arrive in any order.
 */
class PresenterHzAttenceResultImpl(val _view: ViewBaseResultInterface) : PresenterAttenceResultInterface {
    /**
     * Null arguments are sent as empty strings, and io_date is stamped with the current time
     * formatted by _get_time_4.
     */
    override fun _insert_attence_info(_attence_recoder_id: String?, _attence_setting_id: String?, _attence_commuter_date: String?, _attach_id: String?, _attence_way: String?, _attence_way_json: String?) {
        doAsync {
            val _model_attence = get_model_attence_hz()

            // If the app context is null, both ids end up null and are sent as "0".
            val branch_id = get_app_context()?.let { get_branch_id(it) }
            val user_id = get_app_context()?.let { get_user_id(it) }

            // This call blocks, which is why it sits inside doAsync rather than on the UI thread.
            val _result_model = _model_attence._insert_attence_model(mapOf(
                    "_interface_name" to "/api/attendance/addStaffIoAjax",
                    "branch_id" to (branch_id?:"0"),
                    "user_id" to (user_id?:"0"),
                    "sa_id" to (_attence_recoder_id?:""),
                    "attendWay_id" to (_attence_setting_id?:""),
                    "commuter_time" to (_attence_commuter_date?:""),
                    "attach_id" to (_attach_id?:""),
                    "input_way" to (_attence_way?:""),
                    "attendWayObj" to (_attence_way_json?:""),
                    "io_date" to DateFormatUtil()._get_time_4(Date())))
            // A null result is treated as a failed request and reported with the fixed failure
            // text.
            if (_result_model == null) {
                uiThread {
                    _view._get_base_result(false, "/api/attendance/addStaffIoAjax", "请求失败", null)
                }
            } else {
                // The result is cast to ResultModel, so a non-null result of another type would
                // throw here on the background thread.
                if ((_result_model as ResultModel).msg != null && _result_model.msg!!.success) {
                    uiThread {
                        _view._get_base_result(true, "/api/attendance/addStaffIoAjax", "请求成功", null)
                    }
                } else {
                    uiThread {
                        // The server's message is preferred, and the fixed failure text is used
                        // only when msg or its message is null.
                        _view._get_base_result(false, "/api/attendance/addStaffIoAjax", (_result_model as ResultModel).msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }

    /**
     * The JSON array string is non-null and sent unchanged under "attendWayObj".
     */
    override fun _insert_attence_setting_info(_attence_json_array: String) {
        doAsync {
            val _model_attence = get_model_attence_hz()

            val branch_id = get_app_context()?.let { get_branch_id(it) }
            val user_id = get_app_context()?.let { get_user_id(it) }

            val _result_model = _model_attence._insert_attence_model(mapOf(
                    "_interface_name" to "/api/attendance/addAttendWayAjax",
                    "branch_id" to (branch_id?:"0"),
                    "user_id" to (user_id?:"0"),
                    "attendWayObj" to _attence_json_array))
            // Unlike the first method, the whole decision runs in one uiThread block, but the view
            // sees the same outcomes.
            uiThread {
                if (_result_model == null) {
                    _view._get_base_result(false, "/api/attendance/addAttendWayAjax", "请求失败", null)
                } else {
                    if ((_result_model as ResultModel).msg != null && _result_model.msg!!.success) {
                        _view._get_base_result(true, "/api/attendance/addAttendWayAjax", "请求成功", null)
                    } else {
                        _view._get_base_result(false, "/api/attendance/addAttendWayAjax", _result_model.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }

    /**
     * Updating reuses _insert_attence_model with the update endpoint, sending the old io_date
     * together with a fixed adjust_reason and new_io_date set to now.
     */
    override fun _update_attence_info(_attence_recoder_id: String?, _attence_setting_id: String?, _attence_date: String?) {
        doAsync {
            val _model_attence = get_model_attence_hz()

            val branch_id = get_app_context()?.let { get_branch_id(it) }
            val user_id = get_app_context()?.let { get_user_id(it) }

            val _result_model = _model_attence._insert_attence_model(mapOf(
                    "_interface_name" to "/api/attendance/updateStaffIoAjax",
                    "branch_id" to (branch_id?:"0"),
                    "user_id" to (user_id?:"0"),
                    "sa_id" to (_attence_recoder_id?:""),
                    "attend_way_id" to (_attence_setting_id?:""),
                    "io_date" to (_attence_date?:""),
                    "adjust_reason" to "更新打卡时间",
                    "new_io_date" to DateFormatUtil()._get_time_4(Date())))
            uiThread {
                if (_result_model == null) {
                    _view._get_base_result(false, "/api/attendance/updateStaffIoAjax", "请求失败", null)
                } else {
                    // The success rule here matches the other two methods.
                    if ((_result_model as ResultModel).msg != null && _result_model.msg!!.success) {
                        _view._get_base_result(true, "/api/attendance/updateStaffIoAjax", "请求成功", null)
                    } else {
                        _view._get_base_result(false, "/api/attendance/updateStaffIoAjax", _result_model.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }
}
