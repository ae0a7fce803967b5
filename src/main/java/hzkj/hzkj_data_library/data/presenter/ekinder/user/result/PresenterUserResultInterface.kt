/*
 * Declares three user requests a presenter offers; all parameters are nullable, leaving null
 * handling to implementations.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.user.result

interface PresenterUserResultInterface {
    fun _check_user_account(_account: String?)

    fun _insert_user_device(_ali_device_token: String?, _device_type: String?, _oppo_device_token: String?, _app_type: String?)

    fun _update_user_pass(_account: String?, _pass: String?)
}
