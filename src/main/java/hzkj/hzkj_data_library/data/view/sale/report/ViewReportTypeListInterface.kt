/*
 * Declares one callback for a report type list result; its method shares the name _get_report_list
 * with ViewReportListInterface but takes a different element type.
 */
package hzkj.hzkj_data_library.data.view.sale.report

import hzkj.hzkj_data_library.data.entity.sale.report.ReportTypeListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewReportTypeListInterface {
    fun _get_report_list(_result : Boolean, _interface_name : String, _model : ArrayList<ReportTypeListModel.MsgModel.ObjModel>, _error : String, _page : Int?, _refresh : Boolean?, _other : HashMap<String,Any?>?)

}
