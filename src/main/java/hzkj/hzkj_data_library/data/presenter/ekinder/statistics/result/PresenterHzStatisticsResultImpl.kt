/*
 * Sends usage and exception statistics to the collection service and reports each outcome to the
 * view given at construction. Each method builds a field map and passes it to the shared kinder
 * base model. The returned object is handled on the calling thread, since nothing here switches
 * threads. Both methods then follow the same three-way outcome: no model, a model flagged
 * unsuccessful, or success. Each outcome reaches the view once, with the endpoint path, so a
 * single view callback can tell the two requests apart.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.statistics.result

import android.os.Build

import hzkj.hzkj_data_library.base.global.get_device_px
import hzkj.hzkj_data_library.base.global.get_kinder_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.global.get_un_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.ui.date.DateFormatUtil

import java.util.Date

/**
 * 接口请求
 */
@Suppress("UNCHECKED_CAST")
class PresenterHzStatisticsResultImpl(val _view: ViewBaseResultInterface) : PresenterStatisticsResultInterface {
    /**
     * 存储用户功能统计信息
     * @param _fun_code {String}  功能名称
     * @param _remain_time {String}  功能使用时间
     */
    override fun _insert_statistics_info(_fun_code: String, _remain_time: String) {
        // Null user and organisation ids are sent as "0". The OS version is the numeric SDK level
        // as text, so level 30 goes out as "30". The device resolution falls back to an empty
        // string when it is null.
        val _w_model = get_model_kinder_base()._get_base_result(mapOf(
                "_interface_name" to "/collect/addAppView",
                "app_id" to "3",
                "un_id" to (get_un_id() ?: "0"),
                "org_id" to (get_kinder_id() ?: "0"),
                "func_code" to _fun_code,
                "url" to "",
                "dev_type" to "Mobile",
                "dev_os" to "Android",
                "dev_os_ver" to Build.VERSION.SDK_INT.toString(),
                "dev_resolution" to (get_device_px() ?: ""),
                "remain_times" to _remain_time
        ))
        // A null return means no usable response came back, so the view gets a failure with the
        // generic message.
        if (_w_model == null) {
            _view._get_base_result(false, "/collect/addAppView", "请求失败", null)
        } else {
            // The cast throws if the model returns any other type; once it passes, Kotlin
            // smart-casts the variable so that success and msg can be read.
            _w_model as ResultModel
            if (!_w_model.success) {
                // The server's own message is shown when both msg and its message are present, and
                // the generic one otherwise.
                _view._get_base_result(false, "/collect/addAppView", _w_model.msg?.message ?: "请求失败", null)
            } else {
                _view._get_base_result(true, "/collect/addAppView", "请求成功", null)
            }
        }
    }

    /**
     * 存储用户异常统计信息
     **/
    override fun _insert_exception_info(_exception_type: String, _exception_name: String, _exception_info: String) {
        // Function code and app version are sent empty here, and ex_time is the current moment
        // formatted by _get_time_4 when the call is made.
        val _w_model = get_model_kinder_base()._get_base_result(mapOf(
                "_interface_name" to "/collect/addAppException",
                "app_id" to "3",
                "un_id" to (get_un_id() ?: "0"),
                "org_id" to (get_kinder_id() ?: "0"),
                "func_code" to "",
                "app_ver" to "",
                "dev_type" to "Mobile",
                "dev_os" to "Android",
                "dev_os_ver" to Build.VERSION.SDK_INT.toString(),
                "ex_type" to _exception_type,
                "ex_msg" to _exception_name,
                "ex_full" to _exception_info,
                "ex_time" to DateFormatUtil()._get_time_4(Date())
        ))
        if (_w_model == null) {
            _view._get_base_result(false, "/collect/addAppException", "请求失败", null)
        } else {
            _w_model as ResultModel
            if (!_w_model.success) {
                _view._get_base_result(false, "/collect/addAppException", _w_model.msg?.message ?: "请求失败", null)
            } else {
                _view._get_base_result(true, "/collect/addAppException", "请求成功", null)
            }
        }
    }
}
