/*
 * Asks the server on a background thread whether the current user holds a given permission code,
 * then reports one of three outcomes to the view on the UI thread: request failed, response empty,
 * or success with the payload. Every callback also passes the endpoint path, so the view can tell
 * which request answered.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttencePermissionInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttencePermissionInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttencePermissionInfoImpl(val _view: ViewAttencePermissionInfoInterface) :
    PresenterAttencePermissionInfoInterface {

    override fun _get_attence_permission_info(_permission_code: String) {
        doAsync {
            val mai =
                get_model_attence_hz()
            // Branch and user ids fall back to "0" when the app context is null, so the request is
            // still sent rather than skipped.
            val _param = mapOf<String, String>(
                "_interface_name" to "/api/pub/isUserHavePermissionAjax",
                "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                "permission_code" to _permission_code
            )
            // A null result from the model call is treated as a failed request in the branch
            // below.
            val info = mai._get_attence_permission_info(_param, arrayOf()) as AttencePermissionInfoModel?
            if (info == null) {
                uiThread {
                    //请求无结果
                    _view._get_attence_permission_info(
                        _result = false,
                        _interface_name = "/api/pub/isUserHavePermissionAjax",
                        _model = null,
                        _error = "请求失败"
                    )
                }
            } else {
                // A response that arrived but lacks msg or msg.obj gets a separate error text,
                // which lets the view tell empty data apart from a failed request.
                if (info.msg == null || info.msg.obj == null) {
                    uiThread {
                        _view._get_attence_permission_info(false, "/api/pub/isUserHavePermissionAjax", null, "数据为空")
                    }
                } else {
                    uiThread {
                        // This is the only path that reports true, and it hands the view the inner
                        // msg.obj rather than the whole response.
                        _view._get_attence_permission_info(
                            _result = true,
                            _interface_name = "/api/pub/isUserHavePermissionAjax",
                            _model = info.msg.obj,
                            _error = "请求成功"
                        )
                    }
                }
            }
        }
    }
}
