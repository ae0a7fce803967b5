/*
 * Declares the single call that starts loading the evaluation observe list.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.observe

interface PresenterEstimateObserveListInterface {
    fun _get_estimate_observe_list()
}
