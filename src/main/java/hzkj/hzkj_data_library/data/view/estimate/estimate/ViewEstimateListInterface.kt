/*
 * Declares one callback returning opinion list rows with status, error text and optional paging.
 */
package hzkj.hzkj_data_library.data.view.estimate.estimate

import hzkj.hzkj_data_library.data.entity.estimate.estimate.EstimateListModel

/**意见列表所需数据的回调**/
interface ViewEstimateListInterface {

    /**
     * Rows are MsgModel.ObjModel items directly.
     */
    fun _get_estimate_list(_result: Boolean, _interface_name: String, _model: ArrayList<EstimateListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
