/*
 * Sends a check-read request for the current user and tells the view whether it succeeded. The
 * request runs on a background thread through the kinder base model. The view gets exactly one
 * callback, on the UI thread, and it never carries data. There are three outcomes: no result, a
 * reported success, or any other reply.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.highermessage

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzHigherMessageResultImpl(
    val _view: ViewBaseResultInterface
) : PresenterHigherMessageResultInterface {

    /**
     * 基础接口名称
     */
    val _interface_name: String = "/api/msg/checkReadMsg"

    /**
     * 查看消息
     */
    override fun _higher_message_receive_info() {
        doAsync {
            val mbi: ModelBaseInterface = get_model_kinder_base()
            // The endpoint path goes in the same map as the parameters under "_interface_name".
            // The un_id falls back to "0" when there is no app context or no id.
            val _obt = mbi._get_base_result(
                mapOf(
                    Pair("_interface_name", _interface_name),
                    Pair("un_id", get_app_context()?.get_un_id() ?: "0")
                )
            )

            // A null result means the request itself failed, so the view gets "请求失败".
            if (_obt == null) {
                uiThread {
                    _view._get_base_result(
                        false, _interface_name,
                        "请求失败", null
                    )
                }
            } else {
                // This is an unchecked cast. A result of another type throws inside doAsync, and
                // the view then gets no callback.
                _obt as ResultModel
                // Success needs a non-null msg whose success flag is true. A null msg falls to the
                // "添加失败" branch.
                if (_obt.msg != null && _obt.msg.success) {
                    uiThread {
                        _view._get_base_result(
                            true, _interface_name,
                            "请求成功", null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_base_result(
                            false, _interface_name,
                            "添加失败", null
                        )
                    }
                }
            }
        }
    }
}
