package hzkj.hzkj_data_library.data.view.estimate.observe

import hzkj.hzkj_data_library.data.entity.estimate.observe.EstimateObserveListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for the observation point list. Model, page, refresh flag and extra map are all
 * nullable, so implementations should null-check them even when the result is true.
 */
interface ViewEstimateObserveListInterface {

    /**
     * 获取观测点列表 - 观测点列表接口
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _error 错误信息
     * @param _model model
     * @param _page 当前页码
     * @param _refresh model是否需要刷新
     */
    fun _get_estimate_observe_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<EstimateObserveListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )

}
