/*
 * Lets a caller load second-level folders for an _inst_id and an optional _dir_id.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.folder

interface PresenterEstimatePlaceSecondListInterface{
    fun _get_estimate_place_second_list(_inst_id:String,_dir_id:String?)
}
