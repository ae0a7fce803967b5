/*
 * Sends one report detail for the current user to the server in the background, then tells the
 * view on the UI thread whether it was saved. Any null argument is sent as an empty string. A null
 * response and a response that is not successful both reach the view as failure, with different
 * message text.
 */
package hzkj.hzkj_data_library.data.presenter.sale.report.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * <p>
 * 关于汇报的相关接口信息
 */
class PresenterSaleReportResultImpl(val _view: ViewBaseResultInterface): PresenterReportResultInterface {

    override fun _insert_report_info(_report_id: String?, _image_paths: String?, _attach_paths: String?, _attach_names: String?, _field_json_array: String?) {
        doAsync {
            //创建实例
            val mbi: ModelBaseInterface = get_model_sale_base()
            // Each nullable parameter is turned into an empty string so the map can stay
            // Map<String, String>. The user id falls back to "0" when there is no app context.
            val _qur: Map<String, String> = mapOf<String, String>(
                    "_interface_name" to "/api/report/addReportDetail",
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "report_id" to (_report_id ?: ""),
                    "images" to (_image_paths ?: ""),
                    "attachs" to (_attach_paths ?: ""),
                    "attachNames" to (_attach_names ?: ""),
                    "results" to (_field_json_array ?: ""))
            // A null return is taken to mean the request failed. Any other value is cast to
            // ResultModel below.
            val o: Any? = mbi._get_base_result(_qur)
            if (o == null) {
                uiThread {
                    _view._get_base_result(false, "/api/report/addReportDetail", "请求失败", null)
                }
            } else {
                val model = o as ResultModel
                // Success needs both a non-null msg and a true success flag. A missing msg counts
                // as "添加失败", not as a failed request.
                if (model.msg != null && model.msg!!.success) {
                    uiThread {
                        _view._get_base_result(true, "/api/report/addReportDetail", "请求成功", null)
                    }
                } else {
                    uiThread {
                        _view._get_base_result(false, "/api/report/addReportDetail", "添加失败", null)
                    }
                }
            }
        }
    }
}
