/*
 * Logs a sales user in and out, keeping the global session values and the local store in step with
 * that state. _user_login sends phone and password on a background thread. When the reply holds a
 * user object, it copies that object's fields into the global setters and saves the object, phone
 * and password under the _sale_user group. It then tells the view on the UI thread.
 * _user_login_out blanks the same globals and stored keys, so the two methods must keep touching
 * the same set.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.info

import hzkj.hzkj_data_library.base.global.*
import hzkj.hzkj_data_library.base.properties._get_sale_interface
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserLoginModel
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleUserInfoImpl(val _view: ViewUserLoginInfoInterface) : PresenterUserInfoInterface {
    override fun _user_login(_phone: String, _pass: String) {
        doAsync {
            var o = get_model_sale_base()._get_base_object(mapOf(
                    Pair("_interface_name", "/api/user/userLoginCom"),
                    Pair("account", _phone),
                    Pair("password", _pass)
            ), arrayOf(), UserLoginModel())
            if (o == null) {
                uiThread {
                    _view._get_user_login_info(false, "/api/user/userLoginCom", null, "登录失败，请联系管理员")
                }
            } else {
                var model = o as UserLoginModel
                // Success here depends only on msg and obj being present. Unlike the code
                // presenter, msg.success is not checked.
                if (model.msg != null && model.msg.obj != null) {
                    var obj = model.msg.obj
                    _set_user_id(obj.id)
                    _set_user_name(obj.name)
                    // Nullable fields fall back to an empty string so every setter gets a string.
                    // id, name and un_id are passed on as they are.
                    _set_user_head(obj.head_pic ?: "")
                    _set_un_id(obj.un_id)
                    _set_kinder_id(obj.kinder_id ?: "")
                    _set_user_phone(obj.mobile_phone ?: "")
                    _set_user_position(obj.position ?: "")
                    _set_kinder_name(obj.kinder_name ?: "")
                    // The domain does not come from the reply. It is the configured
                    // _server_debug_url with a trailing slash added.
                    _set_kinder_domain(_get_sale_interface("_server_debug_url") + "/")
                    // Each save is skipped without notice when there is no app context or local
                    // store. The globals set above stay set either way.
                    get_app_context()?.apply {
                        get_hzkj_local_data(this)?.apply {
                            _save_object(obj, "_sale_user", "_user_login_info")
                        }
                    }
                    get_app_context()?.apply {
                        get_hzkj_local_data(this)?.apply {
                            _save_object(_phone, "_sale_user", "_user_login_phone")
                        }
                    }
                    get_app_context()?.apply {
                        get_hzkj_local_data(this)?.apply {
                            _save_object(_pass, "_sale_user", "_user_login_pass")
                        }
                    }
                    uiThread {
                        _view._get_user_login_info(true, "/api/user/userLoginCom", obj, "请求成功")
                    }
                } else {
                    uiThread {
                        // Uses the server's message when there is one, otherwise a fixed
                        // login-failed text.
                        _view._get_user_login_info(false, "/api/user/userLoginCom", null, (o as UserLoginModel).msg?.message ?: "登录失败，请联系管理员")
                    }
                }
            }
        }
    }

    override fun _user_login_out() {
        doAsync {
            // Clearing runs on the UI thread after the background hop, and no request goes to the
            // server. The view still hears success with the userLoginOut path.
            uiThread {
                _set_user_id("")
                _set_kinder_id("")
                _set_user_name("")
                _set_user_head("")
                _set_un_id("")
                _set_user_phone("")
                _set_user_position("")
                _set_kinder_name("")
                _set_kinder_domain("")
                get_app_context()?.apply {
                    get_hzkj_local_data(this)?.apply {
                        // Stored entries are overwritten with an empty string, not removed.
                        _save_object("", "_sale_user", "_user_login_info")
                    }
                }
                get_app_context()?.apply {
                    get_hzkj_local_data(this)?.apply {
                        _save_object("", "_sale_user", "_user_login_phone")
                    }
                }
                get_app_context()?.apply {
                    get_hzkj_local_data(this)?.apply {
                        _save_object("", "_sale_user", "_user_login_pass")
                    }
                }
                _view._get_user_login_info(true, "/api/user/userLoginOut", null, "请求成功")
            }
        }
    }
}
