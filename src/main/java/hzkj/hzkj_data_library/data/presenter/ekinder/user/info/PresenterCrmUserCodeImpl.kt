/*
 * Requests a validation code for a phone account from "/api/getValidateCode" with service 3. The
 * request runs on a background thread, and the outcome is reported to the view on the UI thread.
 * There are three outcomes: a null result, a parsed model whose obj is null, or a model carrying
 * obj.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.info

import hzkj.hzkj_data_library.base.global.*
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserCodeCrmModel
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserCodeCrmInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterCrmUserCodeImpl(val _view: ViewUserCodeCrmInfoInterface) : PresenterUserCodeInterface{
    override fun _send_code(_phone: String) {
        doAsync {
            val obj = _model_kinder_base._get_base_object(
                mapOf(
                    "_interface_name" to "/api/getValidateCode",
                    "service" to 3,
                    "account" to _phone
                ),
                arrayOf<String>(),
                UserCodeCrmModel()
            )
            // A null result from _get_base_object gives a failure with no model and a fixed
            // message.
            if (obj == null) {
                uiThread {
                    _view._get_user_code_info(false,
                        "/api/getValidateCode",
                        null,"服务异常，请联系客服")
                }
            } else if ((obj as UserCodeCrmModel).obj != null) {
                // Success passes the whole UserCodeCrmModel to the view, not just its obj.
                uiThread {
                    _view._get_user_code_info(true,
                        "/api/getValidateCode", obj,"请求成功"
                    )
                }
            } else {
                // The model parsed but carries no obj, so its message goes to the view, or a fixed
                // fallback when message is null.
                uiThread {
                    _view._get_user_code_info(false,
                        "/api/getValidateCode",  null,
                        obj.message ?: "发送验证码失败"
                    )
                }
            }
        }
    }
}
