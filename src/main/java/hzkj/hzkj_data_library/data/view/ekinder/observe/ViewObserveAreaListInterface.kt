package hzkj.hzkj_data_library.data.view.ekinder.observe

import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveAreaListModel

/**
 * 家园共育 选择发布圈子
 */
interface ViewObserveAreaListInterface {

    /**
     * 获取 圈子列表
     */
    fun _get_observe_area_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ObserveAreaListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
