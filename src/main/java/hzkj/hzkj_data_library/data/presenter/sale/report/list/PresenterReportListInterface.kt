/*
 * Declares paged load and refresh requests for own reports and other reports, filtered by read.
 */
package hzkj.hzkj_data_library.data.presenter.sale.report.list

interface PresenterReportListInterface {

    fun _get_report_mine_list_load(_page: Int)

    fun _get_report_mine_list_refresh()

    fun _get_report_other_list_load(_read: String, _page: Int)

    fun _get_report_other_list_refresh(_read: String)


}
