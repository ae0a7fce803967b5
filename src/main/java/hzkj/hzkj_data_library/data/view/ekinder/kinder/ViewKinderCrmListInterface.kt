/*
 * Declares a _get_kinder_list callback whose items are KinderCrmListModel ObjModel, which sits
 * directly under the model with no MsgModel; page, refresh and map may be null.
 */
package hzkj.hzkj_data_library.data.view.ekinder.kinder

import hzkj.hzkj_data_library.data.entity.ekinder.kinder.KinderCrmListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewKinderCrmListInterface {
    fun _get_kinder_list(_result: Boolean, _interface_name: String, _model: ArrayList<KinderCrmListModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String,Any>?)
}
