package hzkj.hzkj_data_library.data.view.ekinder.observe

import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveListModel

/**
 * 家园共育 主页家园内容
 */
interface ViewObserveListInterface {

    /**
     * 获取 列表
     */
    fun _get_observe_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ObserveListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
