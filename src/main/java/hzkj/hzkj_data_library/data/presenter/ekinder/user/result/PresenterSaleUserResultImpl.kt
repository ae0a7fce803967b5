/*
 * Sends three user requests (device-token binding, account check and password update) through the
 * sale base model on a background thread, and reports each outcome to the view on the UI thread.
 * Each method builds a string map whose "_interface_name" entry holds the endpoint path and passes
 * it to _get_base_result. It then picks one of three outcomes: no result, a set success flag in
 * msg, or any other reply. The same path comes back as the callback's second argument, so one view
 * can tell which request answered; the last argument is always null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds only the view and keeps no request state between calls, so overlapping calls each report
 * separately.
 */
class PresenterSaleUserResultImpl(val _view: ViewBaseResultInterface) : PresenterUserResultInterface {
    override fun _insert_user_device(_ali_device_token: String?, _device_type: String?, _oppo_device_token: String?, _app_type:String?) {
        doAsync {
            // Nullable tokens become plain strings: null or "" becomes "", and any other value
            // passes through unchanged, so no map entry is ever null.
            val _app_ali_device_token = if (_ali_device_token.isNullOrEmpty()) "" else _ali_device_token!!
            val _app_oppo_device_token = if (_oppo_device_token.isNullOrEmpty()) "" else _oppo_device_token!!

            val _base_model = get_model_sale_base()
            // When get_app_context() is null, the safe call yields null and orEmpty() sends an
            // empty un_id instead of failing.
            val _base_result = _base_model._get_base_result(mapOf(
                    "_interface_name" to "/api/user/bindToken",
                    "un_id" to get_app_context()?.get_un_id().orEmpty(),
                    "token" to _app_ali_device_token,
                    "oppo_token" to _app_oppo_device_token,
                    "phone_type" to _device_type.orEmpty(),
                    "type" to _app_type.orEmpty()))

            // A null result counts as a failed request and is reported with the fixed failure
            // text, with no server message.
            if (_base_result == null) {
                uiThread {
                    _view._get_base_result(false, "/api/user/bindToken", "请求失败", null)
                }
            } else {
                val _result_model = _base_result as ResultModel

                // Success needs both a msg object and its success flag, so a reply with no msg
                // falls to the failure branch.
                if (_result_model.msg != null && _result_model.msg.success) {
                    uiThread {
                        _view._get_base_result(true, "/api/user/bindToken", "请求成功", null)
                    }
                } else {
                    uiThread {
                        // The else branch reads msg.message when msg is present, and otherwise
                        // reports the fixed failure message.
                        _view._get_base_result(false, "/api/user/bindToken", _result_model.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }

    /**
     * Reports only whether the server accepted the account; no payload from the reply reaches the
     * view.
     */
    override fun _check_user_account(_account: String?) {
        doAsync {
            val _base_model = get_model_sale_base()
            val _base_result = _base_model._get_base_result(mapOf(
                    "_interface_name" to "/api/user/checkAccount",
                    "account" to _account.orEmpty()))

            if (_base_result == null) {
                uiThread {
                    _view._get_base_result(false, "/api/user/checkAccount", "请求失败", null)
                }
            } else {
                val _result_model = _base_result as ResultModel

                if (_result_model.msg != null && _result_model.msg.success) {
                    uiThread {
                        _view._get_base_result(true, "/api/user/checkAccount", "请求成功", null)
                    }
                } else {
                    uiThread {
                        _view._get_base_result(false, "/api/user/checkAccount", _result_model.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }

    /**
     * Sends the account and new password as given, with nulls turned into empty strings; no length
     * or format check happens here.
     */
    override fun _update_user_pass(_account: String?, _pass: String?) {
        doAsync {
            val _base_model = get_model_sale_base()
            val _base_result = _base_model._get_base_result(mapOf(
                    "_interface_name" to "/api/user/updatePasswordByUser",
                    "account" to _account.orEmpty(),
                    "password" to _pass.orEmpty()))

            if (_base_result == null) {
                uiThread {
                    _view._get_base_result(false, "/api/user/updatePasswordByUser", "请求失败", null)
                }
            } else {
                val _result_model = _base_result as ResultModel

                if (_result_model.msg != null && _result_model.msg.success) {
                    uiThread {
                        _view._get_base_result(true, "/api/user/updatePasswordByUser", "请求成功", null)
                    }
                } else {
                    uiThread {
                        _view._get_base_result(false, "/api/user/updatePasswordByUser", _result_model.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }
}
