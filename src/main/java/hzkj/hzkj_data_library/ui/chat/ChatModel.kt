/*
 * Mutable holder for one chat message, filled field by field. Text fields start null, flags start
 * false and the voice length starts at 0.
 */
package hzkj.hzkj_data_library.ui.chat

/**
 * 聊天消息: one row of the chat list.
 */
class ChatModel {
    /** The signed-in user's id; the message is _msg_mine when it equals _send_user_id. */
    var _app_user_id: String? = null
    var _send_user_id: String? = null
    var _user_name: String? = null
    var _user_head: String? = null
    /**
     * Set by whoever fills the model; nothing here compares the two ids.
     */
    var _msg_mine: Boolean = false
    /** One of ChatMsgType. */
    var _msg_type: Int? = null
    var _msg_content: String? = null
    /** The picture, voice or file address. */
    var _msg_path: String? = null
    /** Voice length. */
    var _msg_length: Long = 0
    var _msg_date: String? = null
    var _msg_show_date: Boolean = false
    /** Still being sent. */
    var _msg_load: Boolean = false
}
