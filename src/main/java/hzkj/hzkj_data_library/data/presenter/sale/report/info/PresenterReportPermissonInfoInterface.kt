/*
 * Declares the one request a report-permission presenter exposes.
 */
package hzkj.hzkj_data_library.data.presenter.sale.report.info

interface PresenterReportPermissonInfoInterface {

    fun _get_report_permission_info()
}
