/*
 * Declares the one call a presenter makes to fetch a branch's config item.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.branch.info

interface PresenterBranchInfoInterface {
    fun _get_branch_info(_permission_code:String)
}
