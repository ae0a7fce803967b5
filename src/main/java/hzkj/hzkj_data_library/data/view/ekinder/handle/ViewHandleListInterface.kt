/*
 * Declares one list callback that delivers HandleListModel ListModel items with a Boolean flag, an
 * interface name, error text, and a nullable page, refresh flag and map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.handle

import hzkj.hzkj_data_library.data.entity.ekinder.handle.HandleListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewHandleListInterface {
    fun _get_handle_list(_result: Boolean, _interface_name: String, _model: ArrayList<HandleListModel.MsgModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
