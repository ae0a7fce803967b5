/*
 * Declares three methods: one delivers a nullable UpdateModel.MsgModel, one reports an index with
 * a progress value, and one reports a download outcome.
 */
package hzkj.hzkj_data_library.data.view

import hzkj.hzkj_data_library.data.entity.update.UpdateModel

/**
 * Describe: 版本更新
 */
interface ViewBaseUpdateInterface {

    fun _get_base_update_info(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: UpdateModel.MsgModel?,//返回的model,
        _error: String?//请求出错的错误信息
    )

    fun _get_base_update_param(_index: Int, _progress: Int)

    /**
     * Path and error are non-null Strings here, so a caller must always pass both.
     */
    fun _get_base_download_result(_result: Boolean, _success_file_path: String, _error: String)

}
