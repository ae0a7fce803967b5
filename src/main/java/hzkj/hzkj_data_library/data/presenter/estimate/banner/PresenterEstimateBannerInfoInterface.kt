/*
 * Declares the banner picture request, whose results reach the view through a callback.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.banner

interface PresenterEstimateBannerInfoInterface {
    fun _get_banner_info()
}
