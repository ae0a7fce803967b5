/*
 * Contract for presenters that ask the server for a verification code.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.info

interface PresenterUserCodeInterface {
    fun _send_code(_phone:String)
}
