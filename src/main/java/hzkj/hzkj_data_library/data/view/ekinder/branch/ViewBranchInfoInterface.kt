/*
 * Declares one callback for a single BranchInfoModel. It takes no _page, _refresh or _other
 * arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.branch

import hzkj.hzkj_data_library.data.entity.ekinder.branch.BranchInfoModel

interface ViewBranchInfoInterface {
    /**
     * _model may be null, so implementers must check it before use.
     */
    fun _get_branch_info(_result: Boolean, _interface_name: String, _model: BranchInfoModel?,
                         _error: String)
}
