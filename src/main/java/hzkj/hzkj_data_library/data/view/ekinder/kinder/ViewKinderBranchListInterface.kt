/*
 * Declares one list callback for KinderBranchListModel ObjModel items; unlike its sibling
 * callbacks, its error string is nullable, so implementers must handle null there.
 */
package hzkj.hzkj_data_library.data.view.ekinder.kinder

import hzkj.hzkj_data_library.data.entity.ekinder.kinder.KinderBranchListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewKinderBranchListInterface {
    fun _get_kinder_branch_list(_result: Boolean, _interface_name: String, _model: ArrayList<KinderBranchListModel.MsgModel.ObjModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String,Any>?)
}
