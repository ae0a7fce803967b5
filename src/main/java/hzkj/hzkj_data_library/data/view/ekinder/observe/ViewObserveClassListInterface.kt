package hzkj.hzkj_data_library.data.view.ekinder.observe

import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveClassListModel

/**
 * 家园共育 班级角色 切换班级选择框 和 所有角色
 */
interface ViewObserveClassListInterface {

    /**
     * 获取班级列表
     */
    fun _get_observe_class_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ObserveClassListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )

}
