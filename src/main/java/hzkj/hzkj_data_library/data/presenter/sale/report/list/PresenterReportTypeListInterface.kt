/*
 * Declares a parameterless request that fetches the list of report types.
 */
package hzkj.hzkj_data_library.data.presenter.sale.report.list

interface PresenterReportTypeListInterface {

    fun _get_report_type_list()
}
