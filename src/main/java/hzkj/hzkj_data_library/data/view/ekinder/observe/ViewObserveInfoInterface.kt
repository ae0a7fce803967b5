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
        p_state: Boolean,
        p_interface_name: String?,
        p_data: ObserveInfoModel.MsgModel.ObjModel?,
        p_exception: String?
    )

}
