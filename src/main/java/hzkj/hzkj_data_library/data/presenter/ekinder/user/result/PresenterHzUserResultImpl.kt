/*
 * Sends user-account requests and reports each result back to a view: binding push device tokens,
 * checking whether an account exists, and updating a password. Each method starts work off the
 * main thread with Anko's doAsync. It builds a string map whose "_interface_name" entry names the
 * endpoint, with null or empty arguments turned into "". It passes the map to a model call, then
 * uses uiThread to make exactly one _get_base_result call on the shared _view. That call passes a
 * success flag, the endpoint path, a message and null data, so the view tells the requests apart
 * by the path.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.global.get_model_user_hz
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.model.ekinder.user.ModelUserInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Hz平台账户相关的数据的操作实现接口
 */
class PresenterHzUserResultImpl(val _view: ViewBaseResultInterface) : PresenterUserResultInterface {
    /**
     * 添加账户设备信息
     */
    override fun _insert_user_device(_ali_device_token: String?, _device_type: String?, _oppo_device_token: String?, _app_type: String?) {
        //开启异步操作
        doAsync {
            // The map must hold non-null strings, so a null or empty token becomes "", for example
            // null gives "" and "abc" stays "abc"; the same rule is applied inline to the device
            // type and app type below.
            val _ali_device_token_tmp = if (_ali_device_token.isNullOrEmpty()) "" else _ali_device_token!!
            // The OPPO token is normalized the same way, so either token can be sent empty while
            // the other is set.
            val _oppo_device_token_tmp = if (_oppo_device_token.isNullOrEmpty()) "" else _oppo_device_token!!
            //获取数据接口
            val _model: ModelUserInterface = get_model_user_hz()
            //添加参数
            val _params: Map<String,String> = mapOf(
                    "_interface_name" to "/api/user/bindToken",
                    "un_id" to (get_app_context()?.let { get_un_id(it) } ?: ""),
                    "token" to _ali_device_token_tmp,
                    "oppo_token" to _oppo_device_token_tmp,
                    "phone_type" to if (_device_type.isNullOrEmpty()) "" else _device_type!!,
                    "type" to if (_app_type.isNullOrEmpty()) "" else _app_type!!
            )
            // This model call runs on the doAsync background thread; a null return is treated as a
            // failed request rather than an error.
            val _result = _model._insert_user_device(_params)//返回result
            //判断result是否为null
            if (_result == null) {
                //返回主线程进行加载
                uiThread {
                    // A null model result reports failure with the fixed text "请求失败", because
                    // there is no server message to show.
                    _view._get_base_result(
                            false,
                            "/api/user/bindToken",
                            "请求失败",
                            null
                    )
                }
            } else {
                //判断是否成功
                if ((_result as ResultModel).msg != null && _result.msg.success) {
                    //返回主线程进行加载
                    uiThread {
                        // Success is reported only when the result has a non-null msg whose
                        // success flag is true; a result without msg goes to the failure branch.
                        _view._get_base_result(
                                true,
                                "/api/user/bindToken",
                                "请求成功",
                                null
                        )
                    }
                } else {
                    //返回主线程进行加载
                    uiThread {
                        // The server's message is forwarded when present; if msg or its message is
                        // null, the generic failure text is used instead.
                        _view._get_base_result(
                                false,
                                "/api/user/bindToken",
                                _result.msg?.message ?: "请求失败",
                                null
                        )
                    }
                }
            }
        }
    }

    /**
     * 验证用户账号是否存在
     */
    override fun _check_user_account(_account: String?) {
        //开启异步操作
        doAsync {
            //获取数据接口
            val _model: ModelBaseInterface = get_model_kinder_base()
            //添加参数
            val _params: Map<String,String> = mapOf(
                    "_interface_name" to "/api/user/checkAccount",
                    "account" to if (_account.isNullOrEmpty()) "" else _account!!
            )
            // The account check goes through the base kinder model's generic result call, not the
            // user model, but the view callback follows the same three outcomes.
            val _result = _model._get_base_result(_params)//返回result
            //判断result是否为null
            if (_result == null) {
                //返回主线程进行加载
                uiThread {
                    // A null result gives failure with the endpoint path "/api/user/checkAccount",
                    // so the view can match it to this check.
                    _view._get_base_result(
                            false,
                            "/api/user/checkAccount",
                            "请求失败",
                            null
                    )
                }
            } else {
                //判断是否成功
                if ((_result as ResultModel).msg != null && _result.msg.success) {
                    //返回主线程进行加载
                    uiThread {
                        // A true flag here means the server marked the request successful; no
                        // account data is passed back, the data argument stays null.
                        _view._get_base_result(
                                true,
                                "/api/user/checkAccount",
                                "请求成功",
                                null
                        )
                    }
                } else {
                    //返回主线程进行加载
                    uiThread {
                        // A server-side rejection reaches the view as false with the server's
                        // text, or "请求失败" when that text is missing.
                        _view._get_base_result(
                                false,
                                "/api/user/checkAccount",
                                _result.msg?.message ?: "请求失败",
                                null
                        )
                    }
                }
            }
        }
    }

    /**
     * 修改用户密码操作
     */
    override fun _update_user_pass(_account: String?, _pass: String?) {
        //开启异步操作
        doAsync {
            //获取数据接口
            val _model: ModelBaseInterface = get_model_kinder_base()
            //添加参数
            val _params: Map<String,String> = mapOf(
                    "_interface_name" to "/api/user/updatePassword",
                    "account" to if (_account.isNullOrEmpty()) "" else _account!!,
                    "password" to if (_pass.isNullOrEmpty()) "" else _pass!!
            )
            // Account and password are both sent as "" when null or empty, and the request is
            // still made with those blanks.
            val _result = _model._get_base_result(_params)//返回result
            //判断result是否为null
            if (_result == null) {
                //返回主线程进行加载
                uiThread {
                    // A null result reports a failed password update with the generic message.
                    _view._get_base_result(
                            false,
                            "/api/user/updatePassword",
                            "请求失败",
                            null
                    )
                }
            } else {
                //判断是否成功
                if ((_result as ResultModel).msg != null && _result.msg.success) {
                    //返回主线程进行加载
                    uiThread {
                        // Only msg.success decides this branch; the view gets no other
                        // confirmation of the new password.
                        _view._get_base_result(
                                true,
                                "/api/user/updatePassword",
                                "请求成功",
                                null
                        )
                    }
                } else {
                    //返回主线程进行加载
                    uiThread {
                        // Any unsuccessful reply reports false with the server message, falling
                        // back to "请求失败".
                        _view._get_base_result(
                                false,
                                "/api/user/updatePassword",
                                _result.msg?.message ?: "请求失败",
                                null
                        )
                    }
                }
            }
        }
    }

}
