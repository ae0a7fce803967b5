/*
 * Declares one callback that delivers ChatRoomModel.MsgModel.ObjModel.ListModel items, which are
 * the nested entries rather than the outer object.
 */
package hzkj.hzkj_data_library.data.view.ekinder.chat

import hzkj.hzkj_data_library.data.entity.ekinder.chat.ChatRoomModel

interface ViewChatRoomListInterface {
    /**
     * _error is nullable here, so implementers must handle a missing message.
     */
    fun _get_chat_room_list(_result: Boolean, _interface_name: String, _model: ArrayList<ChatRoomModel.MsgModel.ObjModel.ListModel>, _error: String?,
                            _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
