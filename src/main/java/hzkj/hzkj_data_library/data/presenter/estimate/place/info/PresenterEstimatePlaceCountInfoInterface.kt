package hzkj.hzkj_data_library.data.presenter.estimate.place.info

/**
 * 获取统计信息
 */
interface PresenterEstimatePlaceCountInfoInterface {

    /**
     * 获取统计信息
     */
    fun _get_place_count_info()
}
