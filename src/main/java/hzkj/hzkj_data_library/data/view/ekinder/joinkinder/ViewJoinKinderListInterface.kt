/*
 * Declares one list callback that delivers JoinKinderListModel ListModel items with a Boolean
 * flag, an interface name, error text, and a nullable page, refresh flag and extra map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.joinkinder

import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewJoinKinderListInterface {
    fun _get_join_kinder_list(_result: Boolean, _interface_name: String, _model: ArrayList<JoinKinderListModel.MsgModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
