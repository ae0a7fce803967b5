package hzkj.hzkj_data_library.data.view.estimate.record

import hzkj.hzkj_data_library.data.entity.estimate.record.EstimateRecordListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for the record list. Items are the nested ListModel inside ObjModel, and every argument
 * except the result flag is nullable.
 */
interface ViewEstimateRecordListInterface {

    /**
     * 获取记录列表 - 记录列表接口
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _error 错误信息
     * @param _model model
     * @param _page 当前页码
     * @param _refresh model是否需要刷新
     */
    fun _get_estimate_record_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<EstimateRecordListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )

}
