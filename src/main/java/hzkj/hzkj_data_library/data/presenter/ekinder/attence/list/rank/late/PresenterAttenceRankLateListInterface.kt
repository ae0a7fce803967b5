/*
 * Declares the request for the late-arrival ranking list for one date.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.rank.late

interface PresenterAttenceRankLateListInterface{
    fun _get_attence_rank_late_list(_param_date:String)
}
