/*
 * Saves the current user's chat-object string through the sale base model's generic result call on
 * a background thread. It reports outcomes to the view on the UI thread with the same endpoint tag
 * and messages as the chat-model variant.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleChatPersonResultImpl(val _view: ViewBaseResultInterface) : PresenterChatPersonResultInterface {
    override fun _insert_chat_person_info(_chat_obj: String?) {
        doAsync {
            val mbi = get_model_sale_base()
            // When there is no app context, the branch and user ids fall back to "0". A null chat
            // object becomes an empty string. The endpoint path travels in the same map under its
            // own key.
            val resultModel = mbi._get_base_result(mapOf(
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
                // message, and success gives true. The fourth argument is always null.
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
