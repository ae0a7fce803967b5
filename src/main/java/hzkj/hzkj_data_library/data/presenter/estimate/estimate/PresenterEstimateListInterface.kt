/*
 * Contract for loading status-filtered and unfiltered evaluation lists.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.estimate

interface PresenterEstimateListInterface {
    fun _get_estimate_list(_state: String)
    fun _get_place_estimate_list()
}
