/*
 * Requests a validation code for a phone account on a background thread and reports the result to
 * the view on the UI thread. The base model call is keyed by the "/api/user/getValidateCode"
 * interface name and parses into UserCodeModel. A null result, a missing msg or a missing obj each
 * end in a failure callback, and only a present obj gives success with the whole msg.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.info

import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserCodeModel
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserCodeInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzUserCodeImpl(val _view: ViewUserCodeInfoInterface) : PresenterUserCodeInterface {

    override fun _send_code(_phone: String) {
        doAsync {
            val _object = get_model_kinder_base()._get_base_object(mapOf(Pair("_interface_name", "/api/user/getValidateCode"), Pair("account", _phone)), arrayOf(), UserCodeModel())
            if (_object == null) {
                uiThread {
                    _view._get_user_code_info(false, "/api/user/getValidateCode", null, "服务异常，请联系客服")
                }
            } else {
                val _model = _object as UserCodeModel
                // Success needs both msg and its obj; when msg exists without obj, the server's
                // message is shown if present, else a fixed fallback text.
                if (_model.msg == null || _model.msg!!.obj == null) {
                    uiThread {
                        _view._get_user_code_info(false, "/api/user/getValidateCode", null, _model.msg?.message
                                ?: "发送验证码失败")
                    }
                } else {
                    uiThread {
                        _view._get_user_code_info(true, "/api/user/getValidateCode", _model.msg, "请求成功")
                    }
                }
            }
        }
    }
}
