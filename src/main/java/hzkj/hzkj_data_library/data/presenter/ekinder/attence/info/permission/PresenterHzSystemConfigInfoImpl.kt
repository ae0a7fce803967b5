/*
 * Fetches one system configuration item for the current branch and user on a background thread,
 * then reports the outcome to the view on the UI thread. It follows the same three-way result as
 * the attendance permission presenter: failed request, empty data, or success. The parameter map
 * carries the endpoint path, which each callback echoes back to the view.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceOutPermissionInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.ViewSystemConfigInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzSystemConfigInfoImpl(val _view: ViewSystemConfigInfoInterface) :
    PresenterSystemConfigInfoInterface {

    override fun _get_system_config_info(_item_code: String) {
        doAsync {
            val mbi =
                get_model_kinder_base()
            val _param = mapOf<String, String>(
                "_interface_name" to "/api/pub/getSystemConfigureAjax",
                "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                "item" to _item_code
            )
            // A fresh AttenceOutPermissionInfoModel is passed to the generic base call, and the
            // result is cast back to that same nullable type.
            val info = mbi._get_base_object(_param, arrayOf(),
                AttenceOutPermissionInfoModel()
            ) as AttenceOutPermissionInfoModel?
            if (info == null) {
                uiThread {
                    //请求无结果
                    _view._get_system_config_info(
                        _result = false,
                        _interface_name = "/api/pub/getSystemConfigureAjax",
                        _model = null,
                        _error = "请求失败"
                    )
                }
            } else {
                // Both msg and msg.obj must be present before the call counts as a success.
                if (info.msg == null || info.msg.obj == null) {
                    uiThread {
                        _view._get_system_config_info(false, "/api/pub/getSystemConfigureAjax", null, "数据为空")
                    }
                } else {
                    uiThread {
                        // Unlike the permission presenter, success hands the view info.msg itself,
                        // not msg.obj, even though obj was checked to be non-null above.
                        _view._get_system_config_info(
                            _result = true,
                            _interface_name = "/api/pub/getSystemConfigureAjax",
                            _model = info.msg,
                            _error = "请求成功"
                        )
                    }
                }
            }
        }
    }
}
