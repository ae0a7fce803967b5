/*
 * Loads the details of one schedule on a background thread through the shared base model and hands
 * the result to the view on the UI thread. The request map carries the endpoint path and the
 * branch and user ids, which are "0" when there is no app context. It also carries the schedule id
 * under the key scheme_id and the source, with null arguments sent as empty strings. A null model
 * result counts as a failed request, a missing msg or msg.obj as empty data, and anything else as
 * success.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleInfoModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzScheduleInfoImpl(val _view: ViewScheduleInfoInterface) : PresenterScheduleInfoInterface {
    override fun _get_schedule_info(_param_source: String?, _param_schedule_id: String?){
        doAsync() {
            val _model_kinder_base: ModelBaseInterface = get_model_kinder_base()
            val _model_object = _model_kinder_base._get_base_object(mapOf("_interface_name" to "/api/selectScheduleInfoAjax","branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),"user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),"scheme_id" to (_param_schedule_id ?: ""),"source" to (_param_source ?: "")), arrayOf(),ScheduleInfoModel())
            if (_model_object == null) {
                uiThread { _view!!._get_schedule_info(false,"/api/selectScheduleInfoAjax",null,"请求失败") }
            } else if ((_model_object!! as ScheduleInfoModel).msg == null || (_model_object!! as ScheduleInfoModel).msg!!.obj == null) {
                uiThread { _view!!._get_schedule_info(false,"/api/selectScheduleInfoAjax",null,"数据为空") }
            } else {
                // Only the inner obj reaches the view, not the msg wrapper around it.
                uiThread { _view!!._get_schedule_info(true,"/api/selectScheduleInfoAjax",((_model_object!! as ScheduleInfoModel).msg)!!.obj,"请求成功") }
            }
        }
    }
}
