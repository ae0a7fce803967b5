package hzkj.hzkj_data_library.data.presenter.ekinder.observe.child

/**
 * 新增小孩列表接口
 */
interface PresenterObserveAddChildListInterface {

    /**
     * 获取小孩列表
     */
    fun _get_observe_child_list(_param_term_id: String, _param_class_id: String)
}
