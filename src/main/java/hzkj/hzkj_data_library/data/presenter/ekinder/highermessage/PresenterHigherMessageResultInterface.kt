/*
 * Declares a single call that takes no arguments and returns nothing.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.highermessage

interface PresenterHigherMessageResultInterface {

    fun _higher_message_receive_info()
}
