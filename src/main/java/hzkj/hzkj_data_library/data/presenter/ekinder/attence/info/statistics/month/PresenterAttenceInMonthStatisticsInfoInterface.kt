/*
 * Declares the contract for requesting one month's attendance statistics, taking date, type and
 * organization id as strings.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.statistics.month

interface PresenterAttenceInMonthStatisticsInfoInterface {

    /**
     * XX月 本校统计
     * URL:/api/attendance/selectAttendStatisticsInfoAjax
     */
    fun _get_attence_in_month_statistics_info(_param_date: String, _param_type: String, _param_org_id: String)


}
