/*
 * Fetches the detail list used when adding a report from /api/report/selectReportTypeDetail on a
 * background thread. It then hands the result to the view on the UI thread. The presenter keeps no
 * state beyond its view, so each call is an independent request. Each completed request gives one
 * callback with a success flag, the endpoint, the data or null, and a message.
 */
package hzkj.hzkj_data_library.data.presenter.sale.report.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.base.user.get_user_name
import hzkj.hzkj_data_library.data.entity.sale.report.ReportAddTypeListModel
import hzkj.hzkj_data_library.data.view.sale.report.ViewReportAddTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleAddReportTypeListImpl(val _view: ViewReportAddTypeListInterface) : PresenterReportAddTypeListInterface {

    override fun _get_report_add_type_list(_report_type_id: String?, _report_id: String?) {
        doAsync {
            val mbi = get_model_sale_base()
            // The report type id goes under the sector_id key. A null id becomes an empty string.
            // With no app context, the user name is empty and the user id is "0".
            val info = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/report/selectReportTypeDetail",
                    "sector_id" to (_report_type_id?:""),
                    "report_id" to (_report_id?:""),
                    "user_name" to (get_app_context()?.let { get_user_name(it) }?:""),
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?:"0")
            ),arrayOf(), ReportAddTypeListModel())

            if (info == null) {
                uiThread {
                    _view._get_report_add_type_list(false,"/api/report/selectReportTypeDetail", null, "请求失败", 1, true,null)
                }
            } else {
                info as ReportAddTypeListModel
                // Only a present msg.obj reaches the view. Otherwise the view gets null with an
                // empty-data message, not the failure message used when info is null.
                if (info.msg != null && info.msg.obj != null) {
                    uiThread {
                        _view._get_report_add_type_list(true,"/api/report/selectReportTypeDetail", info.msg.obj, "请求成功", 1, true,null)
                    }
                } else {
                    uiThread {
                        _view._get_report_add_type_list(false,"/api/report/selectReportTypeDetail", null, "数据为空", 1, true,null)
                    }
                }
            }
        }
    }
}
