/*
 * Declares three methods: one reports per-index progress, one delivers a non-null list of
 * FileModel entries, and one delivers a single nullable InsertFileModel, each paired with a
 * non-null error string.
 */
package hzkj.hzkj_data_library.data.view

import hzkj.hzkj_data_library.data.entity.ekinder.upload.FileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel

import java.util.ArrayList

/**
 * Describe: 上传
 */
interface ViewBaseUploadInterface {

    /**
     * Both arguments are plain Ints, and the interface sets no range for either one.
     */
    fun _get_base_upload_param(_index: Int, _progress: Int)
    // 图片上传返回数据
    fun _get_base_upload_result(
        _result: Boolean,//接口请求结果
        _success_file_path: ArrayList<FileModel>,//上传成功之后的返回信息
        _error: String//请求出错的错误信息
    )
    //音频上传返回数据
    fun _get_base_insert_upload_result(_result: Boolean,//接口请求结果
                                       _file_model: InsertFileModel?,//上传成功之后的返回信息
                                       _error: String)//请求出错的错误信息
}
