/*
 * Contract for requesting a directory's child entries from the presenter.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.folder

interface PresenterEstimatePlaceChildListInterface {
    fun _get_estimate_place_child_list(_inst_id: String, _dir_id: String?, _parent_id: String?)
}
