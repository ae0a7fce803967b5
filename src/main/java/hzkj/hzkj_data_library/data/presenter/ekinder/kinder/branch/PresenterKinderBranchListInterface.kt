package hzkj.hzkj_data_library.data.presenter.ekinder.kinder.branch

/**
 * 描述：园所Presenter
 */
interface PresenterKinderBranchListInterface {
    /**
     * 查询园所集合
     */
    fun _get_kinder_branch_list()
}
