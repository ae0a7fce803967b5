package hzkj.hzkj_data_library.data.view.sale.main

import hzkj.hzkj_data_library.data.entity.sale.main.MainMessageContactListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for the message contact list. Model, page, refresh flag and extra map are nullable, so
 * implementations should null-check them.
 */
interface ViewMainMessageContactListInterface {

    /**
     * 获取消息联系人列表 - 消息联系人列表接口
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _error 错误信息
     * @param _model model
     * @param _page 当前页码
     * @param _refresh model是否需要刷新
     */
    fun _get_main_message_contact_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<MainMessageContactListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )

}
