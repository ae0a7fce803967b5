/*
 * Sends the expert login request off the main thread and hands the view one outcome on the UI
 * thread: failure with a message, or success with the returned object.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.login

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.data.entity.estimate.login.EstimateLoginInfoModel
import hzkj.hzkj_data_library.data.view.estimate.login.ViewEstimateLoginInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 描述：专家登录获取用户信息
 */
class PresenterEstimateLoginInfoImpl(val _view: ViewEstimateLoginInterface) : PresenterEstimateLoginInfoInterface{
    /**
     * 登录
     */
    override fun _get_login_info(_phone: String, _code: String, _flag: String) {
        doAsync{
            // The endpoint path travels in the map under _interface_name next to the form fields.
            val _model = get_model_estimate_base()._get_base_object(
                    mapOf(Pair("_interface_name", "/api/user/expertLoginAjax"),
                            Pair("tel", _phone),
                            Pair("flag",_flag),
                            Pair("code", _code)
                    ),
                    arrayOf(),
                    EstimateLoginInfoModel()
            )

            // Null means the request itself failed.
            if(_model == null){
                uiThread {
                    _view._get_login_info(false, "/api/user/expertLoginAjax",null, "请求失败，请检查您的域名和网络")
                }
            }else{
                // The cast assumes the result is the EstimateLoginInfoModel instance passed in.
                val _model_message = _model as EstimateLoginInfoModel
                // Success needs msg, its obj and success true; otherwise the server message is
                // shown, or a fallback.
                if(_model_message.msg == null || _model_message.msg?.obj == null || !_model_message.msg!!.success){
                    uiThread {
                        _view._get_login_info(false, "/api/user/expertLoginAjax", null,
                                _model_message.msg?.message ?: "登录失败，请联系管理员")
                    }
                }else{
                    uiThread {
                        // The !! holds here because the check above ruled out a null msg.
                        _view._get_login_info(true, "/api/user/expertLoginAjax", _model_message.msg!!.obj, "请求成功")
                    }
                }
            }
        }
    }
}
