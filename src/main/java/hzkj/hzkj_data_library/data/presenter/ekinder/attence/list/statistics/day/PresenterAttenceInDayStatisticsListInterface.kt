/*
 * Declares the single request for attendance statistics on a given date.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.day

interface PresenterAttenceInDayStatisticsListInterface {
    fun _get_attence_in_day_statistics_list(_param_date: String)
}
