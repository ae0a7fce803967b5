/*
 * Sends one chat entry to the save endpoint on a background thread and reports the outcome to the
 * view on the UI thread. Each callback carries a success flag, the same endpoint path and a
 * message, and never a data payload.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.room.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_chat_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzChatRoomResultImpl(val _view: ViewBaseResultInterface) :
    PresenterChatRoomResultInterface {
    override fun _insert_chat_room_info(_chat_obj: String?) {
        doAsync {
            val mci = get_model_chat_hz()
            // Falls back to "0" when there is no app context or the lookup yields null, so the
            // request map never holds a null id.
            val _branch_id = get_app_context()?.get_branch_id() ?: "0"
            val _user_id = get_app_context()?.get_un_id() ?: "0"
            // A null chat object is sent as an empty string, so the key is always present.
            val choice = mci._insert_chat_model(mapOf("_interface_name" to "/api/discuss/saveDiscSpeak",
                    "branch_id" to _branch_id,
                    "user_id" to _user_id,
                    "dsObj" to (_chat_obj ?: "")))

            // A null return is reported as a failed request, separately from a response whose
            // success flag is false.
            if (choice == null) {
                uiThread {
                    _view._get_base_result(false, "/api/discuss/saveDiscSpeak", "请求失败", null)
                }
            } else {
                if (!(choice as ResultModel).msg.success) {
                    uiThread {
                        _view._get_base_result(false, "/api/discuss/saveDiscSpeak", "添加失败", null)
                    }
                } else {
                    uiThread {
                        _view._get_base_result(true, "/api/discuss/saveDiscSpeak", "请求成功", null)
                    }
                }
            }
        }
    }

}
