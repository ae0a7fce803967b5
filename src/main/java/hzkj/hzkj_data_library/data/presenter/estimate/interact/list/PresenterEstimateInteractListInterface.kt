/*
 * Declares the call that loads the interaction list, taking a nullable search key.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.interact.list

interface PresenterEstimateInteractListInterface {

    fun _get_estimate_interact_list(_search_key: String?)

}
