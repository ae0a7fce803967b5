/*
 * Declares _get_kinder_list for KinderListModel items; its JVM erasure matches
 * ViewKinderCrmListInterface's method, so one class cannot implement both interfaces.
 */
package hzkj.hzkj_data_library.data.view.ekinder.kinder

import hzkj.hzkj_data_library.data.entity.ekinder.kinder.KinderListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewKinderListInterface {
    fun _get_kinder_list(_result: Boolean, _interface_name: String, _model: ArrayList<KinderListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String,Any>?)
}
