/*
 * Fetches monthly attendance statistics on a background thread and reports exactly one outcome to
 * the view on the UI thread. The model receives a map naming the endpoint path, branch, user and
 * date. A null result is reported as a failure, a result with a non-empty list as success carrying
 * msg.obj, and anything else as empty data. Every callback passes the same endpoint path and the
 * same trailing 1, true, null arguments.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.month

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInMonthStatisticsListModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInMonthStatisticsListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceInMonthStatisticsListImpl(val _view: ViewAttenceInMonthStatisticsListInterface) : PresenterAttenceInMonthStatisticsListInterface {
    override fun _get_attence_in_month_statistics_list(_param_date:String) {
        doAsync {
            val mai = get_model_attence_hz()
            // Without an app context, branch_id and user_id fall back to the string "0", so the
            // map always carries all four keys.
            val o = mai._get_attence_in_month_statistics_list(mapOf( "_interface_name" to  "/api/attendance/selectMonthAttendStatisticsAjax"
                                                                                , "branch_id" to  (get_app_context()?.get_branch_id() ?: "0")
                                                                                , "user_id" to  (get_app_context()?.get_user_id() ?: "0")
                                                                                , "date" to  _param_date ), arrayOf())
            if (o == null) {
                uiThread { _view._get_attence_in_month_statistics_list(false, "/api/attendance/selectMonthAttendStatisticsAjax", null, "请求失败", 1, true, null) }
            } else {
                val m = o as AttenceInMonthStatisticsListModel
                // Success needs msg, msg.obj and its list to be non-null and the list to hold at
                // least one item. An empty list is reported the same way as missing fields.
                if (m.msg != null && m.msg.obj != null &&  m.msg.obj.list != null && m.msg.obj.list.size > 0) {
                    uiThread { _view._get_attence_in_month_statistics_list(true, "/api/attendance/selectMonthAttendStatisticsAjax", m.msg.obj, "请求成功", 1, true, null) }

                } else {
                    uiThread { _view._get_attence_in_month_statistics_list(false, "/api/attendance/selectMonthAttendStatisticsAjax", null, "数据为空", 1, true, null) }
                }
            }
        }
    }
}
