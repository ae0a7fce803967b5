package hzkj.hzkj_data_library.data.view.ekinder.observe

import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveChildListModel

/**
 * observe
 */
interface ViewObserveChildListInterface {

    /**
     * 获取列表
     */
    fun _get_observe_child_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ObserveChildListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
