/*
 * Declares the report-type detail request, keyed by optional type and report ids.
 */
package hzkj.hzkj_data_library.data.presenter.sale.report.list

interface PresenterReportAddTypeListInterface {

    fun _get_report_add_type_list(_report_type_id: String?, _report_id: String?)
}
