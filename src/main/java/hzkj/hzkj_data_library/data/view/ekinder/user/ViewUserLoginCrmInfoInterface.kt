/*
 * Declares one callback for a CRM login, passing UserLoginCrmModel's ObjModel directly, which may
 * be null.
 */
package hzkj.hzkj_data_library.data.view.ekinder.user

import hzkj.hzkj_data_library.data.entity.ekinder.user.UserLoginCrmModel

/**登录接口(CRM)的数据回调**/
interface ViewUserLoginCrmInfoInterface {

    fun _get_user_login_info(_result: Boolean, _interface_name: String, _model: UserLoginCrmModel.ObjModel?, _error: String)
}
