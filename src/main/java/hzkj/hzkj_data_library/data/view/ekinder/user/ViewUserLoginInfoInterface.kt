/*
 * Declares one callback for a login, passing the nested MsgModel.ObjModel, which may be null, plus
 * error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.user

import hzkj.hzkj_data_library.data.entity.ekinder.user.UserLoginModel

/**登录接口的数据回调**/
interface ViewUserLoginInfoInterface {

    fun _get_user_login_info(_result: Boolean, _interface_name: String, _model: UserLoginModel.MsgModel.ObjModel?, _error: String)
}
