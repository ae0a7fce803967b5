/*
 * Declares one callback handing back banner data as a nullable String.
 */
package hzkj.hzkj_data_library.data.view.estimate.banner

/**广告信息所需数据回调**/
interface ViewEstimateBannerInterface {

    fun _get_banner_info(_result: Boolean, _interface_name: String, _model: String?, _error: String)
}
