/*
 * Callbacks for taps in the chat list; both arguments may be null.
 */
package hzkj.hzkj_data_library.ui.chat

/**
 * 聊天列表点击: a tap on a sender's head, or on a file message.
 */
interface ChatClickListener {
    fun _get_user_head_click(_user_id: String?)

    fun _get_preview_click(_file_path: String?)
}
