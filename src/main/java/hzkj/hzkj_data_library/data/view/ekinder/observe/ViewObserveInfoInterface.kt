package hzkj.hzkj_data_library.data.view.ekinder.observe

import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveInfoModel

/**
 * observe
 */
interface ViewObserveInfoInterface {

    /**
     * 获取信息
     */
    fun _get_observe_info(
        _result: Boolean,
        _interface_name: String?,
        _model: ObserveInfoModel.MsgModel.ObjModel?,
        _error: String?
    )

}
