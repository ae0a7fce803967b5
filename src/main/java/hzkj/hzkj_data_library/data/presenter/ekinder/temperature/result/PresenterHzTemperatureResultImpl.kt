/*
 * Sends a teacher's temperature reading to the backend on a background thread and reports the
 * outcome to the view on the UI thread. It builds record, item and visitor JSON objects from the
 * global user and branch values and the current time. It passes them with the endpoint path to the
 * shared base model, then calls the view's result callback once with a success flag, the path and
 * a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.temperature.result

import hzkj.hzkj_data_library.base.global._branch_id
import hzkj.hzkj_data_library.base.global._model_kinder_base
import hzkj.hzkj_data_library.base.global._user_name
import hzkj.hzkj_data_library.base.global._user_phone
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.ui.date.DateFormatUtil
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject
import java.util.Date

/**
 * Every outcome goes to this view, and the presenter keeps no state of its own between calls.
 */
class PresenterHzTemperatureResultImpl(val _view: ViewBaseResultInterface) :
    PresenterTemperatureResultInterface {


    /**
     *
     * 功能:  向后台发送体温数据  (老师
     */
    override fun _insert_temperature_info(_number: String?) {
        doAsync {
            // This is the registration header, and enter_date and create_date each format their
            // own fresh Date.
            val recordObj = JSONObject(
                mapOf(
                    "name" to _user_name,
                    "enter_date" to DateFormatUtil()._get_time_4(Date()),
                    "context_type" to "T",
                    "status" to 1,
                    "create_date" to DateFormatUtil()._get_time_4(Date()),
                    "branch_id" to _branch_id?.toInt()
                )
            )
            // A null number leaves temperature null, since the conversion is null-safe.
            val itemObj = JSONObject(
                mapOf(
                    "temperature" to _number?.toDouble(),
                    "enter_time" to DateFormatUtil()._get_time_4(Date()),
                    "temp_status" to 1
                )
            )
            // The logged-in user's phone identifies the person being recorded.
            val visitorObj = JSONObject(
                mapOf(
                    "cell_phone" to _user_phone
                )
            )
            // The endpoint travels inside the parameter map under "_interface_name". A missing
            // branch id is sent here as "0", while recordObj carries null.
            val _content_obj = (_model_kinder_base._get_base_result(
                mapOf(
                    "_interface_name" to "/api/control/saveTeacherRegi",
                    "recordObj" to recordObj,
                    "itemObj" to itemObj,
                    "visitorObj" to visitorObj,
                    "branch_id" to (_branch_id ?: "0")
                )
            ) ?: run {
                // A null result is reported as a generic failure, and the labelled return skips
                // the cast and the checks below.
                uiThread {
                    _view._get_base_result(
                        false,
                        "/api/control/saveTeacherRegi", "请求失败", null
                    )
                }
                return@doAsync
            }) as ResultModel
            // Only an explicit true counts as success, so a missing msg reports the generic
            // failure text.
            if (_content_obj.msg?.success == true) {
                uiThread {  _view._get_base_result(true, "/api/control/saveTeacherRegi", "请求成功", null) }
                return@doAsync
            } else {
                uiThread {
                    _view._get_base_result(
                        false,
                        "/api/control/saveTeacherRegi",
                        _content_obj.msg?.message ?: "请求失败",
                        null
                    )
                }
            }
        }
    }
}
