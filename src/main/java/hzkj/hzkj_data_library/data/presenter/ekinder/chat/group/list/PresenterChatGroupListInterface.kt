/*
 * Declares the presenter calls that refresh or page-load the group-chat and contact list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.group.list

/**
 * 获取群聊、人员通讯录名单
 */
interface PresenterChatGroupListInterface {

    fun _get_chat_group_list_refresh(_org_id: String?)

    fun _get_chat_group_list_load(_org_id: String?, _page: Int, _load_or_refresh: Boolean)

}
