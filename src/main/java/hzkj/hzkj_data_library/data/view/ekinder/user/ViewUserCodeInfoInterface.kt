/*
 * Declares one callback for a verification-code request; it passes the inner MsgModel, which may
 * be null.
 */
package hzkj.hzkj_data_library.data.view.ekinder.user

import hzkj.hzkj_data_library.data.entity.ekinder.user.UserCodeModel

/**验证码请求的数据回调**/
interface ViewUserCodeInfoInterface {

    fun _get_user_code_info(_result: Boolean, _interface_name: String, _model: UserCodeModel.MsgModel?, _error: String)
}
