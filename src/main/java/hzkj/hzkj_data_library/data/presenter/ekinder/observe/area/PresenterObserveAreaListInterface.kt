package hzkj.hzkj_data_library.data.presenter.ekinder.observe.area

/**
 * 领域列表Presenter接口
 */
interface PresenterObserveAreaListInterface {

    /**
     * 获取领域
     */
    fun _get_observe_area_list()
}
