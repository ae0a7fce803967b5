/*
 * Declares the single call that requests one evaluation item's reply list.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.interact.reply.list

interface PresenterEstimateInteractReplyListInterface {
    fun _get_estimate_interact_reply_list(_id: String, _inst_id: String)
}
