package hzkj.hzkj_data_library.data.view.ekinder.observe

import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveWeekListModel

/**
 * observe
 */
interface ViewObserveWeekListInterface {

    /**
     * 获取列表
     */
    fun _get_observe_week_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ObserveWeekListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
