/*
 * Fetches the group-chat and contact list on a background thread through ModelHzGroupChatImpl and
 * reports each outcome to the view on the UI thread. Both methods send the same request
 * parameters, and use "0" for any id when the app context or org id is null. Every path ends in
 * exactly one _get_chat_group_list call with a success flag, the endpoint path, a list (empty when
 * not successful), a message, a page number and extras. Refresh always requests and reports page 1
 * with null extras. Load requests the next page and passes the _load_or_refresh flag back in an
 * extras map.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.group.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.chat.ChatPersonModel
import hzkj.hzkj_data_library.data.model.ekinder.chat.ModelHzGroupChatImpl
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatGroupListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzChatGroupListImpl(val _view: ViewChatGroupListInterface): PresenterChatGroupListInterface {

    override fun _get_chat_group_list_refresh(_org_id: String?) {
        doAsync {

            // 调用接口，取得群聊、通讯录列表
            val obj = ModelHzGroupChatImpl()._get_chat_list(mapOf(
                "_interface_name" to "/api/orgChat/selectOrgChatPaging",
                "page_no" to 1,
                "page_size" to 10000000,
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "un_id" to (get_app_context()?.let { get_un_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "org_id" to (_org_id ?: "0")
            ))

            // A null result from the model sends the view an empty list with the "请求失败" message.
            if (obj == null) {
                uiThread {
                    _view._get_chat_group_list(false, "/api/orgChat/selectOrgChatPaging", ArrayList(), "请求失败", 1, true, null)
                }
            } else {
                // The cast lets obj.obj be read below; a result of any other type would throw
                // ClassCastException here, inside the background task.
                obj as ChatPersonModel
                // A non-null but empty list is reported like a failure, with an empty list and
                // "数据为空".
                if (obj.obj != null && obj.obj.size > 0) {
                    uiThread {
                        _view._get_chat_group_list(true, "/api/orgChat/selectOrgChatPaging", obj.obj, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_chat_group_list(false, "/api/orgChat/selectOrgChatPaging", ArrayList(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }

    /**
     * 按指定页码加载更多数据
     */
    override fun _get_chat_group_list_load(_org_id: String?, _page: Int, _load_or_refresh: Boolean) {

        // 本次更新应取值为下一页数据
        var page = _page + 1

        // 配置扩展参数
        val map = HashMap<String, Any>()
        // The request does not use this flag; it travels in the map only so the view can tell
        // which action triggered the callback.
        map.put("_load_or_refresh", _load_or_refresh)

        doAsync {

            // 调用接口，取得群聊、通讯录列表
            val obj = ModelHzGroupChatImpl()._get_chat_list(mapOf(
                "_interface_name" to "/api/orgChat/selectOrgChatPaging",
                "page_no" to page,
                "page_size" to 10000000,
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "un_id" to (get_app_context()?.let { get_un_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "org_id" to (_org_id ?: "0")
            ))
            if (obj == null) {
                // Rolls the page back so the view keeps its current page: with _page 2, page 3 is
                // requested, 2 is reported here and 3 on success.
                page--
                uiThread {
                    _view._get_chat_group_list(false, "/api/orgChat/selectOrgChatPaging", ArrayList(), "请求失败", page, true, map)
                }
            } else {
                obj as ChatPersonModel
                if (obj.obj != null && obj.obj.size > 0) {
                    uiThread {
                        _view._get_chat_group_list(true, "/api/orgChat/selectOrgChatPaging", obj.obj, "请求成功", page, true, map)
                    }
                } else {
                    // This is the same rollback as the null case, so an empty page does not
                    // advance the view's page number.
                    page--
                    uiThread {
                        _view._get_chat_group_list(false, "/api/orgChat/selectOrgChatPaging", ArrayList(), "数据为空", page, true, map)
                    }
                }
            }
        }
    }

}
