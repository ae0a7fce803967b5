/*
 * Declares one callback reporting a CRM verification-code request's status, nullable model and
 * error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.user

import hzkj.hzkj_data_library.data.entity.ekinder.user.UserCodeCrmModel

/**验证码请求(CRM)的数据回调**/
interface ViewUserCodeCrmInfoInterface {

    fun _get_user_code_info(_result: Boolean, _interface_name: String, _model: UserCodeCrmModel?, _error: String)
}
