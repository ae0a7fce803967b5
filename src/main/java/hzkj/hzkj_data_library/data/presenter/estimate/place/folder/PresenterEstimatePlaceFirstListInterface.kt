/*
 * Lets a caller start loading the first-level folders, with no arguments needed.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.folder

interface PresenterEstimatePlaceFirstListInterface{
    fun _get_estimate_place_first_list()
}
