/*
 * Declares the request for the early-arrival ranking list for one date.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.rank.early

interface PresenterAttenceRankEarlyListInterface{
    fun _get_attence_rank_early_list(_param_date:String)
}
