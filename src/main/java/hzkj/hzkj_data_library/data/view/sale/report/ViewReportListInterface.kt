/*
 * Declares one callback for a report list result: success flag, interface name, a non-null row
 * list, error text, and nullable page, refresh and extra map.
 */
package hzkj.hzkj_data_library.data.view.sale.report

import hzkj.hzkj_data_library.data.entity.sale.report.ReportListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewReportListInterface {
    fun _get_report_list(_result : Boolean, _interface_name : String, _model : ArrayList<ReportListModel.MsgModel.ObjModel.ListModel>, _error : String, _page : Int?, _refresh : Boolean?, _other : HashMap<String,Any?>?)

}
