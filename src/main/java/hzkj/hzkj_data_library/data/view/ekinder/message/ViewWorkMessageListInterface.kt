/*
 * Declares a callback that delivers a nullable list of
 * MessageWorkModel.MsgModel.ObjModel.ListModel entries to its implementer.
 */
package hzkj.hzkj_data_library.data.view.ekinder.message

import hzkj.hzkj_data_library.data.entity.ekinder.message.work.MessageWorkModel

import java.util.ArrayList
import java.util.HashMap

interface ViewWorkMessageListInterface {
    /**
     * Only _result, _interface_name and _error are non-null here.
     */
    fun _get_work_message_list(
        _result: Boolean, _interface_name: String,
        _model: ArrayList<MessageWorkModel.MsgModel.ObjModel.ListModel>?,
        _error: String, _page: Int?, _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
