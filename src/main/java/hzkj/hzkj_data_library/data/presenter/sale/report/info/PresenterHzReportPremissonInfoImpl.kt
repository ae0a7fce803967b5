/*
 * Checks in the background whether the current user may view reports, then reports the result to
 * the view on the UI thread. It sends the user id to /api/report/reportUserView, or "0" when no
 * app context exists. Each outcome makes one view callback.
 */
package hzkj.hzkj_data_library.data.presenter.sale.report.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.report.ReportPermissonInfoModel
import hzkj.hzkj_data_library.data.view.sale.report.ViewReportPermissonInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzReportPremissonInfoImpl(val _view: ViewReportPermissonInfoInterface) : PresenterReportPermissonInfoInterface {

    override fun _get_report_permission_info() {
        doAsync {
            val mbi = get_model_sale_base()
            val info = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/report/reportUserView",
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?:"0")
            ),arrayOf(), ReportPermissonInfoModel())

            // A null result means the request failed. It is reported differently from a valid
            // response that denies access.
            if (info == null) {
                uiThread {
                    _view._get_report_permisson_info(false, "/api/report/reportUserView", "请求失败",null)
                }
            } else {
                info as ReportPermissonInfoModel
                // Access is granted only when msg exists and its boolean obj is true. A missing
                // msg counts as no permission.
                if (info.msg != null && info.msg.obj) {
                    uiThread {
                        _view._get_report_permisson_info(true, "/api/report/reportUserView", "请求成功",null)
                    }
                } else {
                    uiThread {
                        _view._get_report_permisson_info(false, "/api/report/reportUserView", "没有权限",null)
                    }
                }
            }
        }
    }
}
