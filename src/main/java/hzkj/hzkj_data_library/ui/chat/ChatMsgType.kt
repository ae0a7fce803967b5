/*
 * Message type codes stored in ChatModel._msg_type, numbered 0 to 3.
 */
package hzkj.hzkj_data_library.ui.chat

/**
 * 聊天消息类型, as the server's msgType numbers them.
 */
object ChatMsgType {
    const val _CHAT_TXT = 0
    const val _CHAT_PIC = 1
    const val _CHAT_VOICE = 2
    const val _CHAT_FILE = 3
}
