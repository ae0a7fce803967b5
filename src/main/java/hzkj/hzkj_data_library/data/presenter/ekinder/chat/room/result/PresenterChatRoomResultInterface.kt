/*
 * Declares the single call a presenter uses to save one chat entry.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.room.result

interface PresenterChatRoomResultInterface {
    fun _insert_chat_room_info(_chat_obj: String?)
}
