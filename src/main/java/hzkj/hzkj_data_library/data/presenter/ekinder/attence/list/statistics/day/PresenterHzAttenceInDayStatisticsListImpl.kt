/*
 * Loads one date's attendance statistics off the main thread and reports the outcome to the view
 * on the UI thread. Each call builds a parameter map from the endpoint path, the branch and user
 * ids and the date. It passes the map to the attendance model, then makes exactly one view
 * callback. That callback is a failure when the model returns null, a success carrying the list
 * when it has entries, and an empty-data failure otherwise.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.day

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInDayStatisticsListModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInDayStatisticsListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceInDayStatisticsListImpl(val _view: ViewAttenceInDayStatisticsListInterface) : PresenterAttenceInDayStatisticsListInterface {
    override fun _get_attence_in_day_statistics_list(_param_date: String) {
        doAsync {
            val mai = get_model_attence_hz()
            // Without an app context both ids fall back to the string "0", and the request is
            // still sent.
            val branchId: String = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val userId = get_app_context()?.let { get_user_id(it) } ?: "0"
            val o = mai._get_attence_in_day_statistics_list(
                mapOf("_interface_name" to "/api/attendance/selectDeptShiftAttendAjax",
                    "branch_id" to branchId,
                    "user_id" to userId,
                    "date" to _param_date))
            // A null result is reported as a request failure with an empty list.
            if (o == null) {
                uiThread {
                    _view._get_attence_in_day_statistics_list(false, "/api/attendance/selectDeptShiftAttendAjax", ArrayList(), "请求失败", 1, true, null)
                }
            } else {
                // A non-null result must be this model type, or the cast throws on the background
                // thread before any callback runs.
                val model = o as AttenceInDayStatisticsListModel
                // Success needs msg and obj present and at least one element, so an empty list is
                // reported as failure. The view always receives a non-null list.
                if (model.msg != null && model.msg.obj != null && model.msg.obj.size > 0) {
                    uiThread {
                        _view._get_attence_in_day_statistics_list(true, "/api/attendance/selectDeptShiftAttendAjax", model.msg.obj, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_attence_in_day_statistics_list(false, "/api/attendance/selectDeptShiftAttendAjax", ArrayList(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
