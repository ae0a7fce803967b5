/*
 * Declares one callback handing back verification-code data as a nullable String.
 */
package hzkj.hzkj_data_library.data.view.estimate.code

/**验证码信息所需数据回调**/
interface ViewEstimateCodeInterface {

    fun _get_code_info(_result: Boolean, _interface_name: String, _model: String?, _error: String)
}
