/*
 * Declares the one call a presenter makes to fetch a branch list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.branch.list

interface PresenterBranchListInterface {
    fun _get_branch_list(_param_branch_id:String,_code:String)
}
