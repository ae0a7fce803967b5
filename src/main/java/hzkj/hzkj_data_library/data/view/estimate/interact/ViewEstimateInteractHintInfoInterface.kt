/*
 * Declares one callback whose payload is a nullable Boolean hint flag.
 */
package hzkj.hzkj_data_library.data.view.estimate.interact

/**消息提示所需数据的回调**/
interface ViewEstimateInteractHintInfoInterface {

    fun _get_interact_hint_info(_result: Boolean, _interface_name: String, _model: Boolean?, _error: String)
}
