/*
 * Contract for presenters that log a user in and out.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.info

interface PresenterUserInfoInterface {
    fun _user_login(_phone: String, _pass: String)
    fun _user_login_out()
}
