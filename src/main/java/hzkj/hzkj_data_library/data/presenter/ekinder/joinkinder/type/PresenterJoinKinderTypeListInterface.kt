package hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.type

/**
 * 描述：业务类型查询——Presenter
 */
interface PresenterJoinKinderTypeListInterface {
    /**
     * 业务类型查询
     */
    fun _get_join_kinder_type_list()
}
