/*
 * Declares three methods: one delivers a nullable UpdateKinderModel.MsgModel.ObjModel, one reports
 * an index with a progress value, and one reports a download outcome whose path and error may be
 * null.
 */
package hzkj.hzkj_data_library.data.view

import hzkj.hzkj_data_library.data.entity.update.UpdateKinderModel

/**
 * Describe: 版本更新
 */
interface ViewBaseUpdateKinderInterface {

    fun _get_base_update_info(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: UpdateKinderModel.MsgModel.ObjModel?,//返回的model,
        _error: String?//请求出错的错误信息
    )

    fun _get_base_update_param(_index: Int, _progress: Int)

    fun _get_base_download_result(_result: Boolean, _success_file_path: String?, _error: String?)

}
