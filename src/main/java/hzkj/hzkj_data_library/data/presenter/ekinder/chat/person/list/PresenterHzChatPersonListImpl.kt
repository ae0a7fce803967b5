/*
 * Fetches the chat contact list on a background thread and reports the outcome to the view on the
 * UI thread. Both methods build the same request for "/api/user/selectUserChatList" and pass it to
 * ModelHzChatImpl._get_chat_list. Branch and user ids come from the app context, or "0" when there
 * is none. Each request ends in exactly one call to the view's _get_chat_person_list, with a
 * success flag, a message, a page number and a list. A null result or an empty obj list gives the
 * view false and an empty list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.ekinder.chat.ChatPersonModel
import hzkj.hzkj_data_library.data.model.ekinder.chat.ModelHzChatImpl
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatPersonListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzChatPersonListImpl(private val _view: ViewChatPersonListInterface): PresenterChatPersonListInterface {

    fun get_view() : ViewChatPersonListInterface = _view

    override fun _get_chat_person_list_refresh(_sendee_id: String?) {
        doAsync {
            val impl = ModelHzChatImpl()
            // With page_no 1 and a page_size of 1000000, the whole list is requested in one page;
            // a null _sendee_id is sent as "0".
            val map = mapOf("_interface_name" to "/api/user/selectUserChatList", "page_no" to 1, "page_size" to 1000000, "branch_id" to (get_app_context()?.let{get_branch_id(it)}?:"0"), "un_id" to (get_app_context()?.let{get_un_id(it)}?:"0"),
                    "user_id" to (get_app_context()?.let{get_un_id(it)}?:"0"), "sendee" to if(_sendee_id == null) "0" else _sendee_id)
            val m = impl._get_chat_list(map)

            if(m == null){
                uiThread {
                    // Refresh always reports page 1 and a null extra map.
                    get_view()._get_chat_person_list(false,"/api/user/selectUserChatList", ArrayList<ChatPersonModel.ChatModel>(), "请求失败", 1, true, null)
                }
            }
            else{
                val m = m as ChatPersonModel
                if(m.obj != null && m.obj.size > 0){
                    uiThread {
                        get_view()._get_chat_person_list(true,"/api/user/selectUserChatList", m.obj, "请求成功", 1, true, null)
                    }
                }
                else{
                    uiThread {
                        get_view()._get_chat_person_list(false,"/api/user/selectUserChatList", ArrayList<ChatPersonModel.ChatModel>(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }

    override fun _get_chat_person_list_load(_sendee_id: String?, _page: Int, _load_or_refresh: Boolean) {
        // The page after the caller's is requested; for example, a _page of 2 requests page 3.
        var _page = _page + 1
        val _load_or_refresh_other = HashMap<String,Any>()
        // The flag is handed back to the view in the extra map.
        _load_or_refresh_other.put("_load_or_refresh",_load_or_refresh)
        doAsync {
            val impl = ModelHzChatImpl()
            val map = mapOf("_interface_name" to "/api/user/selectUserChatList", "page_no" to _page, "page_size" to 1000000, "branch_id" to (get_app_context()?.let{get_branch_id(it)}?:"0"), "un_id" to (get_app_context()?.let{get_un_id(it)}?:"0"),
                    "user_id" to (get_app_context()?.let{get_un_id(it)}?:"0"), "sendee" to if(_sendee_id == null) "0" else _sendee_id)
            val m = impl._get_chat_list(map)

            if(m == null){
                // On failure the page goes back to the caller's value, 3 back to 2, so the next
                // load asks for the same page again.
                _page -= 1
                // Copied into a val, so the uiThread block reads the rolled-back page.
                val _page = _page
                uiThread {
                    get_view()._get_chat_person_list(false,"/api/user/selectUserChatList", ArrayList<ChatPersonModel.ChatModel>(), "请求失败", _page, true, _load_or_refresh_other)
                }
            }
            else{
                val m = m as ChatPersonModel
                if(m.obj != null && m.obj.size > 0){
                    uiThread {
                        get_view()._get_chat_person_list(true,"/api/user/selectUserChatList", m.obj, "请求成功", _page, true, _load_or_refresh_other)
                    }
                }
                else{
                    // An empty page rolls back the same way, so the next load asks for it again.
                    _page -= 1
                    val _page = _page
                    uiThread {
                        get_view()._get_chat_person_list(false,"/api/user/selectUserChatList", ArrayList<ChatPersonModel.ChatModel>(), "数据为空", _page, true, _load_or_refresh_other)
                    }
                }
            }
        }
    }
}
