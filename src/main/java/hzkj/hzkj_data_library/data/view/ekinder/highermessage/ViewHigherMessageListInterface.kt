/*
 * Declares one list callback that delivers HigherMessageModel ListModel items with a Boolean flag,
 * an interface name, error text, and a nullable page, refresh flag and extra map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.highermessage

import hzkj.hzkj_data_library.data.entity.ekinder.highermessage.HigherMessageModel

import java.util.ArrayList
import java.util.HashMap

interface ViewHigherMessageListInterface {
    fun _get_higher_message_list(_result: Boolean, _interface_name: String, _model: ArrayList<HigherMessageModel.MsgModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
