/*
 * Declares one callback that delivers a list of BranchListModel.ObjModel items, plus optional
 * _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.branch

import hzkj.hzkj_data_library.data.entity.ekinder.branch.BranchListModel

interface ViewBranchListInterface {
    /**
     * Only the three trailing arguments may be null; the list and _error are non-null.
     */
    fun _get_branch_list(_result: Boolean, _interface_name: String, _model: ArrayList<BranchListModel.ObjModel>, _error: String,
                         _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
