package hzkj.hzkj_data_library.data.view.sale.main

import hzkj.hzkj_data_library.data.entity.sale.main.MainCustomerListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for the customer list. The returned count arrives as a nullable String, not a number,
 * and is passed before the model, so parse it before use.
 */
interface ViewMainCustomerListInterface {

    /**
     * 获取客户数据列表 - 客户数据列表接口
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _error 错误信息
     * @param _model_count 接口返回条数
     * @param _model model
     * @param _page 当前页码
     * @param _refresh model是否需要刷新
     */
    fun _get_main_customer_list(
        _result: Boolean,
        _interface_name: String?,
        _model_count: String?,
        _model: ArrayList<MainCustomerListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )

}
