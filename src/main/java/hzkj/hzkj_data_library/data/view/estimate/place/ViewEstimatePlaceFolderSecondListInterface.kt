package hzkj.hzkj_data_library.data.view.estimate.place

import hzkj.hzkj_data_library.data.entity.estimate.place.EstimatePlaceFolderSecondListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for the second-level site folder list. Items are ObjModel entries, and every argument
 * except the result flag is nullable and needs a null check.
 */
interface ViewEstimatePlaceFolderSecondListInterface {

    /**
     * 获取场地文件夹(+-) - 场地文件夹(+-)接口
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _error 错误信息
     * @param _model model
     * @param _page 当前页码
     * @param _refresh model是否需要刷新
     */
    fun _get_estimate_place_folder_second_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<EstimatePlaceFolderSecondListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )

}
