/*
 * Loads the current user's report types in the background and hands the result to the view on the
 * UI thread. The list is counted as loaded only when the response holds a non-empty list. A null
 * response, or one with no list, goes to the view as a failure with an empty list. The three view
 * calls differ only in the flag, the list and the message.
 */
package hzkj.hzkj_data_library.data.presenter.sale.report.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.report.ReportTypeListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.sale.report.ViewReportTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleReportTypeListImpl(val _view: ViewReportTypeListInterface): PresenterReportTypeListInterface {
    /**
     * 获取数据
     */
    override fun _get_report_type_list() {

        doAsync {
            val mbi: ModelBaseInterface = get_model_sale_base()
            // The user id falls back to "0" when there is no app context, so the request is still
            // sent without a logged-in id.
            val _qur: Map<String, String> = mapOf<String, String>(
                    "_interface_name" to "/api/report/selectReportType",
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
            )
            // A null result is read as a failed request. Otherwise the result is cast to
            // ReportTypeListModel below.
            val o: Any? = mbi._get_base_object(_qur, arrayOf<String>(), ReportTypeListModel())
            if (o == null) {
                uiThread {
                    _view._get_report_list(false, "/api/report/selectReportType", arrayListOf(), "请求失败", 1, true, null)
                }
            } else {
                val model: ReportTypeListModel = o as ReportTypeListModel
                // A null msg, a null obj or an empty list all take the "数据为空" branch, so an empty
                // list is never reported as success.
                if (model.msg != null && model.msg!!.obj != null && model.msg!!.obj!!.size > 0) {
                    uiThread {
                        _view._get_report_list(true, "/api/report/selectReportType", model.msg!!.obj!!, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_report_list(false, "/api/report/selectReportType", arrayListOf(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
