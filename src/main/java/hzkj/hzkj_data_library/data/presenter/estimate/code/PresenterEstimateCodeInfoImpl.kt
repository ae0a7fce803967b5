/*
 * Fetches verification code info for a phone number on a background thread and reports the outcome
 * to the view on the UI thread. Every call to the view's _get_code_info passes the endpoint path,
 * plus either true with the response's obj or false with null and an error text.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.code

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.data.entity.estimate.code.EstimateCodeInfoModel
import hzkj.hzkj_data_library.data.view.estimate.code.ViewEstimateCodeInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateCodeInfoImpl(_view: ViewEstimateCodeInterface) : PresenterEstimateCodeInfoInterface {
    val _view = _view
    //获取验证码信息
    override fun _get_code_info(_phone: String, _flag: String) {
        doAsync {
            var _object = get_model_estimate_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/user/getVerificationCodeAjax",
                    "tel" to _phone,
                    "flag" to _flag
                ),
                arrayOf(),
                EstimateCodeInfoModel()
            )
            // A null result from the shared base model call is reported as a plain request
            // failure, with no model.
            if (_object == null) {
                uiThread { _view._get_code_info(false, "/api/user/getVerificationCodeAjax", null, "请求失败") }
            } else {
                _object = _object as EstimateCodeInfoModel
                // A response is usable only when msg and its obj are present and success is true.
                // Otherwise the server's message is shown, or a format-error text when msg itself
                // is missing.
                if (_object.msg == null || _object.msg.obj == null || !_object.msg.success)
                    uiThread {
                        _view._get_code_info(
                            false,
                            "/api/user/getVerificationCodeAjax",
                            null,
                            _object.msg?.message ?: "请求数据格式错误"
                        )
                    }
                else {
                    uiThread {
                        _view._get_code_info(
                            true,
                            "/api/user/getVerificationCodeAjax",
                            _model = _object.msg.obj,
                            _error = "请求成功"
                        )
                    }
                }
            }
        }
    }
}
