/*
 * Declares one callback that delivers a list of ChatPersonModel.ChatModel items, plus optional
 * trailing arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.chat

import hzkj.hzkj_data_library.data.entity.ekinder.chat.ChatPersonModel

interface ViewChatGroupListInterface {
    /**
     * It uses the same element type as the person list callback, but its distinct name lets one
     * class implement both.
     */
    fun _get_chat_group_list(_result: Boolean, _interface_name: String, _model: ArrayList<ChatPersonModel.ChatModel>, _error: String,
                             _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
