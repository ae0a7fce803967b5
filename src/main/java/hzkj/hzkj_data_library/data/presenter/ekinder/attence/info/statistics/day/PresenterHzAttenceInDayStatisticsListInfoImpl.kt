/*
 * Loads per-shift attendance statistics for a given date on a background thread and passes the
 * result to the view on the UI thread. It follows the same request, cast and three-way callback
 * path as the punch-card presenter, but against a by-date endpoint. The org id is optional here.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.statistics.day

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInDayStatisticsListInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInDayStatisticsListInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceInDayStatisticsListInfoImpl(val _view : ViewAttenceInDayStatisticsListInfoInterface):PresenterAttenceInDayStatisticsListInfoInterface{

    /**
     * Unlike the punch-card presenter, _param_org_id may be null.
     */
    override fun _get_attence_in_day_statistics_list_info(_param_date : String, _param_org_id : String?) {
        doAsync {
            val mai = get_model_attence_hz();
            // A null org id is sent as an empty string, while a missing app context still yields
            // "0" for branch_id and user_id.
            val data = mai._get_attence_in_day_statistics_list_info(mapOf(
                    "_interface_name" to "/api/attendance/selectShiftAttendStatisticsByDateAjax",
                    "branch_id" to  (get_app_context()?.let { get_branch_id(it) }?:"0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?:"0"),
                    "org_id" to (_param_org_id?:""),
                    "date" to _param_date
            ));

            // A null from the model means the request failed.
            if (data ==null){
                uiThread {
                    _view._get_attence_in_day_statistics_list_info(false, "/api/attendance/selectShiftAttendStatisticsByDateAjax", null, "请求失败");
                };
            }else{
                // The cast lets msg.obj be read from the untyped result.
                val model = data as AttenceInDayStatisticsListInfoModel
                // Both msg and msg.obj must be present for success; otherwise the view gets "数据为空"
                // with a null payload.
                if (model.msg != null && model.msg.obj != null){
                    uiThread {
                        _view._get_attence_in_day_statistics_list_info(true, "/api/attendance/selectShiftAttendStatisticsByDateAjax", model.msg.obj, "请求成功");
                    };
                }else{
                    uiThread {
                        _view._get_attence_in_day_statistics_list_info(false, "/api/attendance/selectShiftAttendStatisticsByDateAjax", null, "数据为空");
                    };
                }
            }
        }
    }
}
