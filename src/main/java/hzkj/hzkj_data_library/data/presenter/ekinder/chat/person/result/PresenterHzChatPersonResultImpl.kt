/*
 * Saves the current user's chat-object string through the chat model's insert call on a background
 * thread. It then reports one of three outcomes to the view on the UI thread. Each report passes
 * the endpoint path as its second argument.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_chat_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzChatPersonResultImpl(val _view: ViewBaseResultInterface) : PresenterChatPersonResultInterface {
    override fun _insert_chat_person_info(_chat_obj: String?) {
        doAsync {
            val mci = get_model_chat_hz()
            // When there is no app context, the branch and user ids fall back to "0". A null chat
            // object is sent as an empty string, so no map value is ever null.
            val resultModel = mci._insert_chat_model(mapOf(
                    "_interface_name" to "/api/user/saveUserChat",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_un_id(it) } ?: "0"),
                    "userChatObj" to (_chat_obj ?: "")
            ))
            // A null result gives the view false with a request-failed message.
            if (resultModel == null) {
                uiThread {
                    _view._get_base_result(false, "/api/user/saveUserChat", "请求失败", null)
                }
            } else {
                // A returned result whose success flag is false gives false with an add-failed
                // message, and success gives true. No payload is passed in any case.
                if ((resultModel as ResultModel).success) {
                    uiThread {
                        _view._get_base_result(true, "/api/user/saveUserChat", "请求成功", null)
                    }
                } else {
                    uiThread {
                        _view._get_base_result(false, "/api/user/saveUserChat", "添加失败", null)
                    }
                }
            }
        }
    }
}
