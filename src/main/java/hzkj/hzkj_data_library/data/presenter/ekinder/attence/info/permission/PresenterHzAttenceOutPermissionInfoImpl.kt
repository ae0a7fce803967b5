/*
 * Reads the is_outwork_clock system setting through the base model off the UI thread and reports
 * it to the view on the UI thread. The flow matches the department presenter: build a request map,
 * call the model, then send one of three outcomes. It differs from that presenter in two ways. It
 * uses the generic _get_base_object call with a fresh entity instance. It passes the whole msg to
 * the view instead of msg.obj.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceOutPermissionInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceOutPermissionInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceOutPermissionInfoImpl(_view: ViewAttenceOutPermissionInfoInterface) : PresenterAttenceOutPermissionInfoInterface {
    val _view = _view
    override fun _get_attence_out_permission_info() {
        doAsync {
            //获取model
            val mai = get_model_kinder_base()
            // The item value names the configuration entry requested, and the ids default to "0"
            // when there is no app context.
            val param_data = mapOf<String, String>(
                "_interface_name" to "/api/pub/getSystemConfigureAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "item" to "is_outwork_clock"
            )
            //无参数
            val param_arr: Array<String> = arrayOf<String>()
            //返回model
            val tag = mai._get_base_object(param_data, param_arr, AttenceOutPermissionInfoModel())
            if (tag == null) {
                uiThread {
                    _view._get_attence_out_permission_info(false, "/api/pub/getSystemConfigureAjax", null, "请求失败")
                }
            } else {
                val tag_perm = tag as AttenceOutPermissionInfoModel
                // Success requires msg.obj to be non-null, even though only msg itself is
                // forwarded.
                if (tag_perm.msg == null || tag_perm.msg.obj == null) {
                    uiThread {
                        _view._get_attence_out_permission_info(false, "/api/pub/getSystemConfigureAjax", null, "数据为空")
                    }
                } else {
                    uiThread {
                        // The view receives msg, not msg.obj, so it must read obj from that object
                        // itself.
                        _view._get_attence_out_permission_info(true, "/api/pub/getSystemConfigureAjax", tag_perm.msg, "请求成功")
                    }
                }
            }
        }
    }
}
