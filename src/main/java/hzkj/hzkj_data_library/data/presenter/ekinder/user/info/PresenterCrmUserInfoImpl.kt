/*
 * Logs a phone account in against "/api/userLogin" with service 3, and clears the session on
 * logout. Login runs the request off the UI thread. On success it first fills the global setters
 * and the kinder cache, then stores the user object, phone and password under the "_user" group of
 * local storage, and only then notifies the view. Both failure paths notify the view and also
 * queue a record with ExceptionHzUploadThread. Logout blanks the same setters, stored keys and
 * caches, and it always reports success.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.info

import hzkj.hzkj_data_library.base.global.*
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserLoginCrmModel
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginCrmInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterCrmUserInfoImpl(val _view: ViewUserLoginCrmInfoInterface) : PresenterUserInfoInterface{
    override fun _user_login(_phone: String, _pass: String) {
        doAsync {
            val obj = _model_kinder_base._get_base_object(
                mapOf(
                    "_interface_name" to "/api/userLogin",
                    "service" to 3,
                    "account" to _phone,
                    "password" to _pass
                ),
                arrayOf<String>(),
                UserLoginCrmModel()
            )
            if (obj == null) {
                uiThread {
                    _view._get_user_login_info(false,
                        "/api/userLogin",
                        null,"登录失败，请联系管理员")
                }

                // The record uses type "2", and its logged request path shows asterisks in place
                // of _pass.
                ExceptionHzUploadThread._add_data(
                    "2", "${_phone}账号登录异常", "请求路径：http://crm.example/api/userLogin?service=3&account=${_phone}&password=******\n" +
                            "提示信息：返回值解析错误")
            } else if ((obj as UserLoginCrmModel).obj != null) {
                val user : UserLoginCrmModel.ObjModel = obj.obj as UserLoginCrmModel.ObjModel

                _set_user_head(user.head_pic)
                _set_user_phone(user.mobile_phone)
                _set_user_pass(_pass)

                user.kinder_domain = user.url_host
                val max = when(user.kinder_domain.contains("https://")) {
                    true -> {
                        "https://"
                    }
                    false -> {
                        "http://"
                    }
                }

                user.protocol = max
                _cache_kinder(user.kinder_id, user.kinder_name, user.protocol, user.kinder_domain?.replace("http://","")?.replace("https://","") ?: user.kinder_domain)
                _set_user_id(user.user_id)
                _set_user_name(user.user_name)
                // The un_id setter receives user_id, the same value passed to _set_user_id.
                _set_un_id(user.user_id)
                // These three "_user" keys are the same ones _user_login_out overwrites with empty
                // strings.
                get_app_context()?.let { get_hzkj_local_data(it)?._save_object(user,"_user","_user_login_info") }
                get_app_context()?.let { get_hzkj_local_data(it)?._save_object(_phone,"_user","_user_login_phone") }
                get_app_context()?.let { get_hzkj_local_data(it)?._save_object(_pass,"_user","_user_login_pass") }
                uiThread {
                    _view._get_user_login_info(true,
                        "/api/userLogin",  user,"请求成功"
                    )
                }
            } else {
                // The parse succeeded but obj is null, so the server message or a fallback goes to
                // the view. The record below includes get_kinder_name(), which at this point is
                // whatever value was cached before this login.
                uiThread {
                    _view._get_user_login_info(false,
                        "/api/userLogin", null,
                        obj.message ?: "登录解析错误"
                    )
                }

                ExceptionHzUploadThread._add_data(
                    "2","${get_kinder_name()}--${_phone}账号登录异常", "请求路径：http://crm.example/api/userLogin?service=3&account=${_phone}&password=******\n" +
                            "提示信息：${obj.message ?: ""}")
            }
        }
    }
    /** 退出帐号 **/
    override fun _user_login_out() {
        // The whole body runs inside uiThread. Every setter, stored key and cache is therefore
        // blanked on the UI thread before the view is told. The view then gets success with the
        // logout path and no model.
        doAsync {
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

                get_app_context()?.let { get_hzkj_local_data(it)?._save_object("", "_user","_user_login_info") }
                get_app_context()?.let { get_hzkj_local_data(it)?._save_object("", "_user","_user_login_phone") }
                get_app_context()?.let { get_hzkj_local_data(it)?._save_object("", "_user","_user_login_pass") }
                _cache_kinder("", "", "", "")
                _cache_branch("", "", "", "","")
                _cache_user("", "", "")
                _view._get_user_login_info(true, "/api/userLoginOut", null,"请求成功")
            }
        }
    }
}
