package hzkj.hzkj_data_library.data.view.sale.contact

import hzkj.hzkj_data_library.data.entity.sale.contact.ContactScheduleListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for the follow-up progress list. Items are the nested ListModel inside ObjModel, and
 * every argument except the result flag is nullable.
 */
interface ViewSaleContactScheduleListInterface {

    /**
     * 获取跟进进度列表 - 跟进进度列表接口
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _interface_name 接口名称
     * @param _error 错误信息
     * @param _model model
     * @param _page 当前页码
     * @param _refresh model是否需要刷新
     */
    fun _get_schedule_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ContactScheduleListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )

}
