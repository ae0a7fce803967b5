/*
 * Declares the one presenter call that requests monthly attendance statistics for a date string.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.month

interface PresenterAttenceInMonthStatisticsListInterface {
    fun _get_attence_in_month_statistics_list(_param_date:String)
}
