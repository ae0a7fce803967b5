/*
 * Asks the server to send a verification code to a phone number and reports the outcome to a
 * ViewUserCodeInfoInterface. _send_code does the request through the sale base model off the UI
 * thread, then calls _get_user_code_info exactly once on the UI thread, with the endpoint path and
 * either the reply's msg or null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.info

import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserCodeModel
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserCodeInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleUserCodeImpl(val _view: ViewUserCodeInfoInterface) : PresenterUserCodeInterface {
    override fun _send_code(_phone: String) {
        doAsync {
            var o = get_model_sale_base()._get_base_object(mapOf(
                    Pair("_interface_name", "/api/user/getValidateCode"),
                    Pair("account", _phone)
            ), arrayOf(), UserCodeModel())
            // A null result means no reply object was built, so the view gets false, no payload
            // and a service-error message.
            if (o == null) uiThread {
                _view._get_user_code_info(false, "/api/user/getValidateCode", null, "服务异常，请联系客服")
            } else {
                var model = (o as UserCodeModel)
                // All three checks must pass, so a reply with success true but no obj still counts
                // as a failure.
                if (model.msg != null && model.msg.obj != null && model.msg.success) {
                    uiThread {
                        _view._get_user_code_info(true, "/api/user/getValidateCode", (o as UserCodeModel).msg, "请求成功")
                    }
                } else {
                    uiThread {
                        _view._get_user_code_info(false, "/api/user/getValidateCode", null, "验证码获取失败，请稍后重试")
                    }
                }
            }
        }
    }
}
