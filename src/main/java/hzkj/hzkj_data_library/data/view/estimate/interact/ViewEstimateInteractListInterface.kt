/*
 * Declares one callback returning interaction feedback rows with status, error text and optional
 * paging.
 */
package hzkj.hzkj_data_library.data.view.estimate.interact

import hzkj.hzkj_data_library.data.entity.estimate.interact.EstimateInteractListModel

/**互动反馈列表所需数据的回调**/
interface ViewEstimateInteractListInterface {

    /**
     * Rows are MsgModel.ObjModel items, not a ListModel.
     */
    fun _get_estimate_interact_list(_result: Boolean, _interface_name: String, _model: ArrayList<EstimateInteractListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
