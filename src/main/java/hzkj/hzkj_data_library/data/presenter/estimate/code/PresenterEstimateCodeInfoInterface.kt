/*
 * Contract for requesting verification code info by phone and flag.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.code

interface PresenterEstimateCodeInfoInterface {
    fun _get_code_info(_phone: String, _flag: String)

}
