/*
 * Declares the contract for refreshing a chat room's list from the first page, or loading a
 * further page of it.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.room.list

interface PresenterChatRoomListInterface {
    /**
     * 刷新 群聊天列表
     */
    fun _get_chat_room_list_refresh( _room_id: String? )

    /**
     * 加载更多 群聊天列表
     */
    fun _get_chat_room_list_load( _room_id: String? , _page: Int , _load_or_refresh: Boolean )
}
