/*
 * Declares one callback returning reply rows with status, error text and optional paging.
 */
package hzkj.hzkj_data_library.data.view.estimate.interact

import hzkj.hzkj_data_library.data.entity.estimate.interact.EstimateInteractReplyListModel

/**回复反馈列表所需数据的回调**/
interface ViewEstimateInteractReplyListInterface {

    /**
     * Each row is a MsgModel.ObjModel; _page and _refresh may be null.
     */
    fun _get_estimate_interact_reply_list(_result: Boolean, _interface_name: String, _model: ArrayList<EstimateInteractReplyListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
