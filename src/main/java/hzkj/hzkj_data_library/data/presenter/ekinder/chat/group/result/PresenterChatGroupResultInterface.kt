/*
 * Contract for sending a group chat object to be saved.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.group.result

interface PresenterChatGroupResultInterface {
    fun _insert_chat_group_info(_chat_obj:String?)
}
