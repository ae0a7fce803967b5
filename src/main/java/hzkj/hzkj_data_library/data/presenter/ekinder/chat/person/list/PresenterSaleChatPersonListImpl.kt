/*
 * Loads one page of a user's chat person list from the "/api/user/selectUserChatList" endpoint and
 * reports it to the view. Each public method builds its request map inside doAsync, calls
 * get_model_sale_base()._get_base_object off the UI thread, and posts exactly one
 * _get_chat_person_list callback through uiThread. The refresh method always asks for page 1 and
 * passes a null flag map. The load method asks for the page after the caller's, hands back the
 * page it settled on, and adds a flag map.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.ekinder.chat.ChatPersonModel
import hzkj.hzkj_data_library.data.entity.ekinder.chat.ChatPersonModel.ChatModel
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatPersonListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds no state besides the view, so each call is independent. A call's only result is the single
 * view callback it posts.
 */
class PresenterSaleChatPersonListImpl(val _view: ViewChatPersonListInterface) :
    PresenterChatPersonListInterface {
    /**
     * Resets the list: page_no is fixed at 1, and the page reported back is always 1 whatever the
     * outcome.
     */
    override fun _get_chat_person_list_refresh(_sendee_id: String?) {
        doAsync {
            val mbi = get_model_sale_base()


            //参数
            val _branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val _user_id = get_app_context()?.let { get_un_id(it) } ?: "0"

            val request_parameters = mutableMapOf<String, Any>()
            request_parameters.put("_interface_name", "/api/user/selectUserChatList")
            request_parameters.put("page_no", 1)
            request_parameters.put("page_size", HttpRequestInterface.get_HZ_PAGE_SIZE())
            request_parameters.put("branch_id", _branch_id)
            request_parameters.put("user_id", _user_id)
            request_parameters.put("sendee", _sendee_id ?: "0")

            // A null result is read as a failed request. The view then gets an empty list rather
            // than null.
            val _model = (mbi._get_base_object(request_parameters, arrayOf(), ChatPersonModel()))
            if (_model == null) {
                uiThread {
                    _view._get_chat_person_list(false, "/api/user/selectUserChatList", ArrayList<ChatModel>(), "请求失败", 1, true, null)
                }
            } else {
                _model as ChatPersonModel
                //没发现数据
                if (_model.obj == null || _model.obj!!.size <= 0) {
                    uiThread {
                        _view._get_chat_person_list(
                            false,
                            "/api/user/selectUserChatList",
                            ArrayList<ChatModel>(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                    // Leaves the doAsync block so the success callback below is not also posted.
                    return@doAsync
                }
                uiThread {
                    _view._get_chat_person_list(
                        true,
                        "/api/user/selectUserChatList",
                        _model.obj,
                        "请求成功",
                        1,
                        true,
                        null
                    )
                }
            }
        }
    }

    override fun _get_chat_person_list_load(
        _sendee_id: String?,
        _page: Int,
        _load_or_refresh: Boolean
    ) {
        // The caller passes the page it last showed. With _page 3, page_no 4 is requested.
        var _page = _page
        _page += 1

        // Passes the caller's _load_or_refresh back unchanged, so the view can tell which kind of
        // call this reply belongs to.
        val _flag = HashMap<String, Any>()
        _flag.put("_load_or_refresh", _load_or_refresh)
        doAsync {
            val mbi = get_model_sale_base()


            //参数
            val _branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val _user_id = get_app_context()?.let { get_un_id(it) } ?: "0"

            val request_parameters = mutableMapOf<String, Any>()
            request_parameters.put("_interface_name", "/api/user/selectUserChatList")
            request_parameters.put("page_no", _page)
            request_parameters.put("page_size", HttpRequestInterface.get_HZ_PAGE_SIZE())
            request_parameters.put("branch_id", _branch_id)
            request_parameters.put("user_id", _user_id)
            request_parameters.put("sendee", _sendee_id ?: "0")

            val _model = (mbi._get_base_object(request_parameters, arrayOf(), ChatPersonModel()))
            if (_model == null) {
                // Rolls the page back before posting, so a failed request for page 4 reports 3 and
                // a retry asks for 4 again. The decrement runs on the worker thread before
                // uiThread, so the view sees the reduced value.
                --_page
                uiThread {
                    _view._get_chat_person_list(
                        false,
                        "/api/user/selectUserChatList",
                        ArrayList<ChatModel>(),
                        "请求失败",
                        _page,
                        true,
                        _flag
                    )
                }
            } else {
                _model as ChatPersonModel
                //没发现数据
                if (_model.obj == null || _model.obj!!.size <= 0) {
                    // An empty page also rolls back, so running past the last page does not
                    // advance the caller's page count.
                    --_page
                    uiThread {
                        _view._get_chat_person_list(
                            false,
                            "/api/user/selectUserChatList",
                            ArrayList<ChatModel>(),
                            "数据为空",
                            _page,
                            true,
                            _flag
                        )
                    }
                    return@doAsync
                }
                // On success, the incremented page number is reported with the rows, and it
                // becomes the caller's next _page.
                uiThread {
                    _view._get_chat_person_list(
                        true,
                        "/api/user/selectUserChatList",
                        _model.obj,
                        "请求成功",
                        _page,
                        true,
                        _flag
                    )
                }
            }
        }
    }
}
