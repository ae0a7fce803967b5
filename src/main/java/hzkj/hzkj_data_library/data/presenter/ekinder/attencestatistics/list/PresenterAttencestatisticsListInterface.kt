/*
 * Contract for fetching attendance statistics for one organisation id and date.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attencestatistics.list

interface PresenterAttencestatisticsListInterface{

    fun _get_attence_statistics_list(_kinder_id:String , _select_date: String)

}
