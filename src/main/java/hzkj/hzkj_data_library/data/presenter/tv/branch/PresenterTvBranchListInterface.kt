/*
 * Contract for loading the branch list; results arrive through view callbacks.
 */
package hzkj.hzkj_data_library.data.presenter.tv.branch

interface PresenterTvBranchListInterface {
    /**
     * 获取幼儿园列表
     */
    fun _get_branch_list()
}
