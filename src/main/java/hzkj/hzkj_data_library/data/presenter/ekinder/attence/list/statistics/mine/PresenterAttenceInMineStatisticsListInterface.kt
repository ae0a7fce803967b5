/*
 * Declares the single request for personal attendance statistics on a date.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.mine

interface PresenterAttenceInMineStatisticsListInterface {
    fun _get_attence_in_mine_statistics_list(_param_date: String)
}
