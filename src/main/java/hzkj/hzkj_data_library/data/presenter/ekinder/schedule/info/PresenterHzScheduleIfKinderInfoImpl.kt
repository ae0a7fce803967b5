/*
 * Asks the schedule model on a background thread whether a public schedule exists for the current
 * branch and user, then reports to the view on the UI thread. There are three outcomes: a null
 * model result is reported as a failed request, a missing msg as empty data, and otherwise msg is
 * passed on as the success payload. Each callback also carries the endpoint path, so one view can
 * tell its requests apart.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_schedule_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleIfKinderModel
import hzkj.hzkj_data_library.data.model.ekinder.schedule.ModelScheduleInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleIfKinderInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * HzScheduleIfKinderInfo实现类
 */

class PresenterHzScheduleIfKinderInfoImpl(val _view: ViewScheduleIfKinderInfoInterface) : PresenterScheduleIfKinderInfoInterface {

    override fun _get_schedule_has_kinder_info(){
        doAsync() {
            val _model: ModelScheduleInterface = get_model_schedule_hz()
            // The endpoint path goes to the model inside the map under _interface_name. Without an
            // app context, branch_id and user_id are sent as the string "0".
            val _model_object = _model._get_schedule_has_kinder_info(mapOf("_interface_name" to "/api/schedule/isHavePublicSchedule","branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),"user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")), arrayOf())
            if (_model_object == null) {
                uiThread { _view!!._get_schedule_kinder_info(false,"/api/schedule/isHavePublicSchedule",null,"请求失败") }
            } else if ((_model_object as ScheduleIfKinderModel).msg == null || (_model_object as ScheduleIfKinderModel).msg == null) {
                uiThread { _view!!._get_schedule_kinder_info(false,"/api/schedule/isHavePublicSchedule",null,"数据为空") }
            } else {
                // Here the whole msg value is handed to the view, not a field inside it.
                uiThread { _view!!._get_schedule_kinder_info(true,"/api/schedule/isHavePublicSchedule",(_model_object as ScheduleIfKinderModel).msg,"请求成功") }
            }
        }
    }

}
