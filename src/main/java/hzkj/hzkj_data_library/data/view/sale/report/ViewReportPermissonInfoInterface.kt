package hzkj.hzkj_data_library.data.view.sale.report

import hzkj.hzkj_data_library.data.entity.sale.report.ReportPermissonInfoModel

/**
 * Callback without paging arguments; the model may be null.
 */
interface ViewReportPermissonInfoInterface {
    fun _get_report_permisson_info(_result : Boolean, _interface_name : String, _error : String, _model : ReportPermissonInfoModel.MsgModel?)

}
