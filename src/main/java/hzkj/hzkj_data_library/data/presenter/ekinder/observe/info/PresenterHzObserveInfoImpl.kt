/*
 * Fetches one observation case by id off the main thread and reports the outcome to the bound
 * view. The request runs inside Anko's doAsync, and every outcome, whether failure or success, is
 * handed back through uiThread to the view's single callback with the same interface name. Branch
 * and user ids fall back to "0" when no app context is available.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzObserveInfoImpl(val _view: ViewObserveInfoInterface) : PresenterObserveInfoInterface {
    override fun _get_observe_info(_observe_id: String) {
        doAsync {
            // A null return from the base model counts as a failed request; the run block reports
            // it and leaves doAsync, so the cast below never sees null.
            val _model = get_model_kinder_base()._get_base_object(mapOf(
                "_interface_name" to "/api/obserCase/selectObserCaseById",
                "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                "id" to _observe_id
            ), arrayOf<String>(), ObserveInfoModel()) ?: run {
                uiThread {
                    _view._get_observe_info(
                        p_state = false,
                        p_interface_name = "/api/obserCase/selectObserCaseById",
                        p_data = null,
                        p_exception = "请求失败"
                    )
                }
                return@doAsync
            }
            val d_result = _model as ObserveInfoModel
            // A response lacking msg or msg.obj is reported as empty data, so the success callback
            // always carries a non-null obj.
            if (d_result.msg == null || d_result.msg.obj == null) {
                uiThread {
                    _view._get_observe_info(
                        p_state = false,
                        p_interface_name = "/api/obserCase/selectObserCaseById",
                        p_data = null,
                        p_exception = "数据为空"
                    )
                }
                return@doAsync
            }
            uiThread {
                _view._get_observe_info(
                    p_state = true,
                    p_interface_name = "/api/obserCase/selectObserCaseById",
                    p_data = d_result.msg.obj,
                    p_exception = "请求成功"
                )
            }
        }
    }
}
