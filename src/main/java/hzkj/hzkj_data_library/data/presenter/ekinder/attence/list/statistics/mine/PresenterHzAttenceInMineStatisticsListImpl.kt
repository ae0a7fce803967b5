/*
 * Loads the user's own attendance statistics for a date on a background thread and delivers the
 * result to the view on the UI thread. A parameter map holds the endpoint path, the branch and
 * user ids and the date. The attendance model performs the request with that map. The response
 * then selects one of three callbacks, each passing the same endpoint path. Null gives a request
 * failure, a non-empty list gives success with that list, and anything else gives an empty-data
 * failure.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.mine

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInMineStatisticsListModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInMineStatisticsListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceInMineStatisticsListImpl(val _view: ViewAttenceInMineStatisticsListInterface) : PresenterAttenceInMineStatisticsListInterface {
    override fun _get_attence_in_mine_statistics_list(_param_date: String) {
        doAsync {
            val mai = get_model_attence_hz()
            // If no app context is available, the branch and user ids become "0" instead of
            // aborting the request.
            val branchId: String = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val userId = get_app_context()?.let { get_user_id(it) } ?: "0"
            val o = mai._get_attence_in_mine_statistics_list(
                mapOf("_interface_name" to "/api/attendance/selectMyAttendStatisticsAjax",
                    "branch_id" to branchId,
                    "user_id" to userId,
                    "date" to _param_date))
            // A null model result means the request itself failed.
            if (o == null) {
                uiThread {
                    _view._get_attence_in_mine_statistics_list(false, "/api/attendance/selectMyAttendStatisticsAjax", ArrayList(), "请求失败", 1, true, null)
                }
            } else {
                // Any non-null result other than this model type makes the cast throw, and the
                // view is then never called.
                val model = o as AttenceInMineStatisticsListModel
                // Null msg, null obj or a zero-size list all take the empty-data branch, which
                // passes a fresh empty ArrayList.
                if (model.msg != null && model.msg.obj != null && model.msg.obj.size > 0) {
                    uiThread {
                        _view._get_attence_in_mine_statistics_list(true, "/api/attendance/selectMyAttendStatisticsAjax", model.msg.obj, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_attence_in_mine_statistics_list(false, "/api/attendance/selectMyAttendStatisticsAjax", ArrayList(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
