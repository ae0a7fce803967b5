/*
 * Declares a single callback that receives a success flag, interface name, untyped model and error
 * text for SDK base info.
 */
package hzkj.hzkj_data_library.data.view.info

/**
 * Unlike the list callbacks, both strings here are non-null and _model is Any?, so implementers
 * must cast it.
 */
interface ViewBaseInfoInterface {

    /**
     * SDK基础信息 - SDK基础信息接口
     */
    fun _get_base_info(
        _result: Boolean,
        _interface_name: String,
        _model: Any?,
        _error: String
    )

}
