/*
 * Fetches one disinfection area's details on a background thread and reports the outcome to the
 * view on the UI thread. The request goes through the base model's _get_base_object with branch,
 * user and site ids. Every outcome goes to the view's single callback, which gets a success flag,
 * the endpoint path, the data or null, and a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzDisinfectAreaInfoImpl(val _view: ViewDisinfectAreaInfoInterface) : PresenterDisinfectAreaInfoInterface {

    override fun _get_disinfect_area_info(_site_id: String) {
        doAsync {
            val mbi = get_model_kinder_base()
            // Missing context or id falls back to "0"
            val branchId = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val userId = get_app_context()?.let { get_user_id(it) } ?: "0"

            // site_id must parse as an Int. For example, "12" is sent as 12, while "abc" throws
            // before the request, so none of the view callbacks below runs.
            val obj = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/storage/selectSiteInfoAjax",
                    "branch_id" to branchId,
                    "user_id" to userId,
                    "site_id" to _site_id.toInt()),
                arrayOf(),
                DisinfectAreaInfoModel()
            ) as DisinfectAreaInfoModel?

            if (obj == null) {
                uiThread {
                    _view._get_disinfect_area_info(false, "/api/storage/selectSiteInfoAjax", null, "请求失败")
                }
            } else {
                // A response that arrives without an obj payload is reported as a failure with its
                // own message, separate from the null-response case above.
                if (obj.obj != null) {
                    uiThread {
                        _view._get_disinfect_area_info(true, "/api/storage/selectSiteInfoAjax", obj.obj, "请求成功")
                    }
                } else {
                    uiThread {
                        _view._get_disinfect_area_info(false, "/api/storage/selectSiteInfoAjax", null, "数据为空")
                    }
                }
            }
        }
    }
}
