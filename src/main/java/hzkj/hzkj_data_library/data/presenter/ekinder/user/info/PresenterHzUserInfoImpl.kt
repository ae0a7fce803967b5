/*
 * Logs a user in or out and keeps the app's global session state and local store in step with the
 * result. Login runs the base model request off the UI thread, checks the parsed UserLoginModel,
 * and on success writes the user and kindergarten fields through the global setters and cache
 * before saving the login object, phone and password. Failures go to the view and are also queued
 * for upload through ExceptionHzUploadThread. Logout clears those same fields and keys with empty
 * strings.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_hzkj_local_data
import hzkj.hzkj_data_library.base.global.get_kinder_name
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.global._cache_branch
import hzkj.hzkj_data_library.base.global._cache_kinder
import hzkj.hzkj_data_library.base.global._cache_user
import hzkj.hzkj_data_library.base.global._set_kinder_domain
import hzkj.hzkj_data_library.base.global._set_kinder_http
import hzkj.hzkj_data_library.base.global._set_kinder_id
import hzkj.hzkj_data_library.base.global._set_kinder_name
import hzkj.hzkj_data_library.base.global._set_un_id
import hzkj.hzkj_data_library.base.global._set_user_head
import hzkj.hzkj_data_library.base.global._set_user_id
import hzkj.hzkj_data_library.base.global._set_user_name
import hzkj.hzkj_data_library.base.global._set_user_pass
import hzkj.hzkj_data_library.base.global._set_user_phone
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserLoginModel
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzUserInfoImpl(val _view: ViewUserLoginInfoInterface) : PresenterUserInfoInterface {

    override fun _user_login(_phone: String, _pass: String) {
        doAsync {
            val _object = get_model_kinder_base()._get_base_object(mapOf(Pair("_interface_name", "/api/user/userLogin"), Pair("account", _phone), Pair("password", _pass)), arrayOf(), UserLoginModel())
            if (_object == null) {
                uiThread {
                    _view._get_user_login_info(false, "/api/user/userLogin", null, "登录失败，请联系管理员")
                }
                // This queues the error on the background thread while the UI callback is only
                // posted. The logged request path masks the password.
                ExceptionHzUploadThread._add_data("2", "$_phone" + "账号登录异常", "请求路径：http://www.api-host.example/api/user/userLogin?account=${_phone}&password=******" + "\n" + "提示信息：" + "返回值解析错误")
            } else {
                val _model = _object as UserLoginModel
                // A null msg or a null obj both count as failure, and the server message is
                // preferred when one is present.
                if (_model.msg == null || _model.msg!!.obj == null) {
                    uiThread {
                        _view._get_user_login_info(false, "/api/user/userLogin", null, _model.msg?.message ?: "登录解析错误"
                        )
                    }
                    ExceptionHzUploadThread._add_data("2", "${get_kinder_name()}" + "--" + "$_phone" + "账号登录异常", "请求路径：http://www.api-host.example/api/user/userLogin?account=${_phone}&password=******" + "\n" + "提示信息：" + (_model.msg?.message ?: ""))
                } else {
                    // Session state is written only on this branch, after msg and obj were checked
                    // for null.
                    _set_user_head(_model.msg!!.obj!!.pic_url)
                    _set_user_phone(_model.msg!!.obj!!.mobile_phone)
                    _set_user_pass(_pass)
                    // cache the kindergarten domain without its scheme
                    var _protocol = _model.msg!!.obj!!.kinder_domain
                    _protocol = _protocol?.replace("http://", "")
                    _protocol = _protocol?.replace("https://", "")
                    _cache_kinder(_model.msg!!.obj!!.kinder_id, _model.msg!!.obj!!.kinder_name, _model.msg!!.obj!!.protocol, _protocol ?: _model.msg!!.obj!!.kinder_domain)

                    _set_user_id(_model.msg!!.obj!!.user_id)
                    _set_user_name(_model.msg!!.obj!!.name)
                    _set_un_id(_model.msg!!.obj!!.un_id)

                    // Each save is skipped silently when there is no app context or local store.
                    // The three values share the "_user" group under separate keys.
                    get_app_context()?.let {
                        get_hzkj_local_data(it)?._save_object(_model.msg!!.obj, "_user", "_user_login_info")
                    }
                    get_app_context()?.let { get_hzkj_local_data(it)?._save_object(_phone, "_user", "_user_login_phone") }
                    get_app_context()?.let { get_hzkj_local_data(it)?._save_object(_pass, "_user", "_user_login_pass") }
                    // The view is told only after every setter and save has run, and it gets obj
                    // rather than the whole msg.
                    uiThread {
                        _view._get_user_login_info(true, "/api/user/userLogin", _model.msg!!.obj, "请求成功")
                    }
                }
            }
        }
    }

    override fun _user_login_out() {
        doAsync {
            // No request is made. The block returns straight to the UI thread, so every reset
            // below runs on the main thread.
            uiThread {
                _set_user_id("")
                _set_kinder_id("")
                _set_kinder_name("")
                _set_kinder_domain("")
                _set_kinder_http("")
                _set_user_name("")
                _set_user_head("")
                _set_un_id("")
                _set_user_phone("")
                get_app_context()?.let {
                    get_hzkj_local_data(it)?._save_object("", "_user", "_user_login_info")
                }
                get_app_context()?.let { get_hzkj_local_data(it)?._save_object("", "_user", "_user_login_phone") }
                get_app_context()?.let { get_hzkj_local_data(it)?._save_object("", "_user", "_user_login_pass") }
                _cache_kinder("", "", "", "")
                _cache_branch("", "", "", "", "")
                _cache_user("", "", "")
                // Logout always reports success with its own interface name and a null payload,
                // since there is no server reply.
                _view._get_user_login_info(true, "/api/user/userLoginOut", null, "请求成功")
            }
        }
    }
}
