/*
 * Declares one callback that delivers a single non-null HandleListModel ObjModel rather than a
 * list, with a flag, a name, an error, and a nullable page, refresh flag and map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.handle

import hzkj.hzkj_data_library.data.entity.ekinder.handle.HandleListModel

import java.util.HashMap

interface ViewHandleCountInterface {
    fun _get_handle_count(_result: Boolean, _interface_name: String, _model: HandleListModel.MsgModel.ObjModel, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
