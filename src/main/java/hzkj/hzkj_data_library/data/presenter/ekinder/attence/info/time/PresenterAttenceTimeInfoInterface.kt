/*
 * Declares the request for the server's current date; it takes no parameters.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.time

interface PresenterAttenceTimeInfoInterface {

    /**
     * 获取服务器当前时间
     * URL:/api/pub/getCurrentDateOfSystemAjax
     */
    fun _get_attence_time_info()

}
