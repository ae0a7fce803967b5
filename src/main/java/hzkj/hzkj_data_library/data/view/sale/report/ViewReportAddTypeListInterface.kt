/*
 * Declares one callback for a report add type result, carrying a single nullable object rather
 * than a list, plus nullable paging arguments.
 */
package hzkj.hzkj_data_library.data.view.sale.report

import hzkj.hzkj_data_library.data.entity.sale.report.ReportAddTypeListModel

import java.util.HashMap

interface ViewReportAddTypeListInterface {
    fun _get_report_add_type_list(_result : Boolean, _interface_name : String, _model : ReportAddTypeListModel.MsgModel.ObjModel?, _error : String, _page : Int?, _refresh : Boolean?, _other : HashMap<String,Any?>?)

}
