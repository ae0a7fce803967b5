package hzkj.hzkj_data_library.data.view

import hzkj.hzkj_data_library.data.entity.count.CountModel

/**
 * Describe: 统计数量
 */
interface ViewBaseCountInterface {

    /**
     * Callback for a count request. The error is non-null; the model is null when the result is
     * false.
     */
    fun _get_count(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: CountModel.MsgModel?,//返回的model,
        _error: String//请求出错的错误信息
    )

}
