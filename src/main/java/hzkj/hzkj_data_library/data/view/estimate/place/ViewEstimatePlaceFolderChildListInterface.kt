package hzkj.hzkj_data_library.data.view.estimate.place

import hzkj.hzkj_data_library.data.entity.estimate.place.EstimatePlaceFolderChildListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for third-level child directories. Items are the nested ListModel inside ObjModel, not
 * ObjModel itself, so the payload type differs from the sibling folder callbacks.
 */
interface ViewEstimatePlaceFolderChildListInterface {

    /**
     * 获取下级目录列表(第三级) - 下级目录列表接口(第三级)
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _error 错误信息
     * @param _model model
     * @param _page 当前页码
     * @param _refresh model是否需要刷新
     */
    fun _get_estimate_place_folder_child_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<EstimatePlaceFolderChildListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )

}
