/*
 * Declares one callback for a tv branch list result: success flag, interface name, a non-null
 * list, error text, and nullable paging and extra arguments.
 */
package hzkj.hzkj_data_library.data.view.tv.branch

import hzkj.hzkj_data_library.data.entity.tv.TvBranchListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTvBranchListInterface {
    fun _get_tv_branch_list(_result : Boolean, _interface_name : String, _model : ArrayList<TvBranchListModel.MsgModel.ObjModel>, _error : String, _page : Int?, _refresh : Boolean?, _other : HashMap<String,Any?>?)

}
