/*
 * Sends three user-related calls (device token binding, account check, password update) through
 * the shared kinder base model and reports each outcome to a result view. Every method follows the
 * same path. Inside Anko's doAsync it turns null or empty arguments into empty strings and builds
 * a parameter map whose "_interface_name" names the endpoint and whose "service" is 3. It passes
 * that map with a fresh ResultCrmModel to _get_base_object. The returned model becomes exactly one
 * _get_base_result call on the UI thread, tagged with the endpoint name so one view can tell the
 * three calls apart.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.result.ResultCrmModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 请求服务用户数据通用接口类
 */

class PresenterCrmUserResultImpl : PresenterUserResultInterface
{
    // Receiver of every outcome; in this class it is called only inside uiThread blocks, so its
    // handler may update UI widgets.
    val _view: ViewBaseResultInterface

    constructor(_view: ViewBaseResultInterface)
    {
        this._view = _view
    }

    // Both token arguments are optional, and an absent one is sent as "", so a device with only
    // one token still binds. For example, ali token "abc" with oppo token null sends token="abc"
    // and oppo_token="".
    override fun _insert_user_device(_ali_device_token: String?, _device_type: String?, _oppo_device_token: String?, _app_type: String?)
    {
        doAsync {
            var _a: String = ""
            var _o: String = ""
            val _iuc: ResultCrmModel?

            if (!_ali_device_token.isNullOrEmpty())
            {
                _a = _ali_device_token
            }

            if (!_oppo_device_token.isNullOrEmpty())
            {
                _o = _oppo_device_token
            }

            // un_id falls back to "" when get_app_context() returns null, so the call is still
            // made without a user id.
            val _mbi: ModelBaseInterface = get_model_kinder_base()
            _iuc = _mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/bindToken",
                    "service" to 3,
                    "un_id" to (get_app_context()?.let { get_un_id(it) } ?: ""),
                    "token" to _a,
                    "oppo_token" to _o,
                    "phone_type" to if (_device_type.isNullOrEmpty()) "" else _device_type,
                    "type" to if (_app_type.isNullOrEmpty()) "" else _app_type
            ), arrayOf<String>(), ResultCrmModel()) as ResultCrmModel?

            if (null == _iuc)
            {
                // A null model is reported as a failure with the fixed text "请求失败", since there is
                // no server message to forward.
                uiThread {
                    _view._get_base_result(false, "/api/bindToken", "请求失败", null)
                }
            }
            else
            {
                // The success flag chooses the branch: false forwards the model's own message, and
                // true reports the fixed "请求成功". The data argument is null in every case.
                when(_iuc.success)
                {
                  false -> {
                      uiThread {
                          _view._get_base_result(false, "/api/bindToken", _iuc.message, null)
                      }
                  }

                  true -> {
                      uiThread {
                          _view._get_base_result(true, "/api/bindToken", "请求成功", null)
                      }
                  }
                }
            }
        }
    }

    override fun _check_user_account(_account: String?)
    {
        doAsync {
            val _mbi: ModelBaseInterface = get_model_kinder_base()
            // A null or empty account is sent as "" with no local check, so the outcome comes only
            // from the returned model.
            val _iuc: ResultCrmModel? = _mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/checkAccount",
                    "service" to 3,
                    "account" to if (_account.isNullOrEmpty()) "" else _account
            ), arrayOf<String>(), ResultCrmModel()) as ResultCrmModel?

            if (null == _iuc)
            {
                uiThread {
                    _view._get_base_result(false, "/api/checkAccount", "请求失败", null)
                }
            }
            else
            {
                when(_iuc.success)
                {
                    false -> {
                        uiThread {
                            _view._get_base_result(false, "/api/checkAccount", _iuc.message, null)
                        }
                    }

                    true -> {
                        uiThread {
                            _view._get_base_result(true, "/api/checkAccount", "请求成功", null)
                        }
                    }
                }
            }
        }
    }

    override fun _update_user_pass(_account: String?, _pass: String?)
    {
        doAsync {
            val _mbi: ModelBaseInterface = get_model_kinder_base()
            // Account and password are mapped the same way, null or empty to "", so nothing here
            // rejects a blank password before the call.
            val _iuc: ResultCrmModel? = _mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/updatePassword",
                    "service" to 3,
                    "account" to if (_account.isNullOrEmpty()) "" else _account,
                    "password" to if (_pass.isNullOrEmpty()) "" else _pass
            ), arrayOf<String>(), ResultCrmModel()) as ResultCrmModel?

            if (null == _iuc)
            {
                uiThread {
                    _view._get_base_result(false, "/api/updatePassword", "请求失败", null)
                }
            }
            else
            {
                when(_iuc.success)
                {
                    false -> {
                        uiThread {
                            _view._get_base_result(false, "/api/updatePassword", _iuc.message, null)
                        }
                    }

                    true -> {
                        uiThread {
                            _view._get_base_result(true, "/api/updatePassword", "请求成功", null)
                        }
                    }
                }
            }
        }
    }
}
