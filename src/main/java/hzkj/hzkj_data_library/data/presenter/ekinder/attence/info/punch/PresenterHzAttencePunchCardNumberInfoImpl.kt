/*
 * Requests today's per-shift attendance statistics for one org and date on a background thread. It
 * then hands the outcome to the view on the UI thread. The request map carries the endpoint path,
 * plus branch and user ids read from the app context, with "0" used when no context is available.
 * Each branch below ends in one view callback: success with the payload, or failure with a null
 * payload and a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.punch

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttencePunchCardNumberInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttencePunchCardNumberInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * punch card number Info 考勤接口 - Presenter 实现
 */
class PresenterHzAttencePunchCardNumberInfoImpl (val _view : ViewAttencePunchCardNumberInfoInterface):PresenterAttencePunchCardNumberInfoInterface {

    /**
     * Nothing is returned; the caller learns the outcome only through _view.
     */
    override fun _get_attence_punch_card_number_info(_param_date : String, _param_org_id : String) {
        doAsync {
            val mai = get_model_attence_hz();
            // org_id and date are passed through unchanged from the caller.
            val data = mai._get_attence_punch_card_number_info(mapOf(
                    "_interface_name" to "/api/attendance/selectTodayShiftAttendStatisticsAjax",
                    "branch_id" to  (get_app_context()?.let { get_branch_id(it) }?:"0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?:"0"),
                    "org_id" to _param_org_id,
                    "date" to _param_date
            ));

            // A null from the model is reported as a failed request ("请求失败").
            if (data ==null){
                uiThread {
                    _view._get_attence_punch_card_number_info(false, "/api/attendance/selectTodayShiftAttendStatisticsAjax", null, "请求失败");
                };
            }else{
                // The cast narrows the untyped result so that msg.obj can be read.
                val model = data as AttencePunchCardNumberInfoModel
                // A response that lacks msg or msg.obj counts as empty data ("数据为空"), which is
                // kept apart from a failed request.
                if (model.msg != null && model.msg.obj != null){
                    uiThread {
                        // doAsync runs its body off the main thread, so uiThread posts the
                        // callback back to it.
                        _view._get_attence_punch_card_number_info(true, "/api/attendance/selectTodayShiftAttendStatisticsAjax", model.msg.obj, "请求成功");
                    };
                }else{
                    uiThread {
                        _view._get_attence_punch_card_number_info(false, "/api/attendance/selectTodayShiftAttendStatisticsAjax", null, "数据为空");
                    };
                }
            }
        }
    }
}
