package hzkj.hzkj_data_library.data.presenter.estimate.place.list

/**
 * 获取场所列表
 */
interface PresenterEstimatePlaceListInterface {

    /**
     * 获取场所列表
     */
    fun _get_estimate_place_list(_inst_id : String,_dir_id : String?)
}
