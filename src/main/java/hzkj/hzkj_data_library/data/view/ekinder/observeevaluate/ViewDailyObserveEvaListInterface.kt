package hzkj.hzkj_data_library.data.view.ekinder.observeevaluate

import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.ObserveEvaListModel

/**
 * 意向课程评价
 */
interface ViewDailyObserveEvaListInterface {
    /**
     * 意向记录列表
     */
    fun _get_daily_observe_eva_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ObserveEvaListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
