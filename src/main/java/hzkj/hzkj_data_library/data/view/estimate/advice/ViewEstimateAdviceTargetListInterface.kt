/*
 * Declares one callback returning advice-target rows, status, error text and optional paging.
 */
package hzkj.hzkj_data_library.data.view.estimate.advice

import hzkj.hzkj_data_library.data.entity.estimate.advice.EstimateAdviceTargetListModel

/**意见对象列表所需数据的回调**/
interface ViewEstimateAdviceTargetListInterface {

    /**
     * Each row is a MsgModel.ObjModel, with no ListModel level.
     */
    fun _get_estimate_advice_target_list(_result: Boolean, _interface_name: String, _model: ArrayList<EstimateAdviceTargetListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
