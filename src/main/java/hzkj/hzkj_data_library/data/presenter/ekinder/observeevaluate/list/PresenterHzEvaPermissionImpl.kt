/*
 * Fetches the current user's evaluation permission data off the main thread and reports the
 * outcome to a view. The request map, with branch and user ids, goes to the shared kinder model
 * inside doAsync. The result is then handed back on the UI thread through the view callback, with
 * a success flag, the endpoint path, the payload and a status message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

import hzkj.hzkj_data_library.base.global.app_context
import hzkj.hzkj_data_library.base.global.model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.EvaPermissionModel
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewEvaPermissionInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzEvaPermissionImpl(
        private val _view: ViewEvaPermissionInterface)
    : PresenterEvaPermissionInterface {
    fun get_view(): ViewEvaPermissionInterface {
        return _view
    }

    override fun _get_eva_permission() {
        doAsync {
            val _model = model_kinder_base

            // Missing context or ids fall back to "0"
            val res = _model._get_base_object(
                    mapOf("_interface_name" to "/api/pub/getOwnedAppSectorListAjax",
                            "branch_id" to (app_context?.let { get_branch_id(it) } ?: "0"),
                            "user_id" to (app_context?.let { get_user_id(it) } ?: "0"),
                            "userId" to (app_context?.let { get_user_id(it) } ?: "0")
                    ),
                    arrayOf(),
                    EvaPermissionModel()
            )
            // A null result is reported as a failure with a null payload, and return@doAsync ends
            // the background block so the success callback cannot also run.
            if (res == null) {
                uiThread {
                    get_view()._get_eva_permission_info(
                            false,
                            "/api/pub/getOwnedAppSectorListAjax",
                            null,
                            "请求失败"
                    )
                }
                return@doAsync
            }
            // The cast gives access to obj. A non-null result of another type would throw
            // ClassCastException on the background thread.
            res as EvaPermissionModel
            uiThread {
                get_view()._get_eva_permission_info(
                        true,
                        "/api/pub/getOwnedAppSectorListAjax",
                        res.obj,
                        "请求成功"
                )
            }
        }
    }

}
