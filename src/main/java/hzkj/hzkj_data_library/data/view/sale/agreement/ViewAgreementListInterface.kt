package hzkj.hzkj_data_library.data.view.sale.agreement

import hzkj.hzkj_data_library.data.entity.sale.agreement.AgreementListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for the contract list. Items are the nested ListModel inside ObjModel, and every
 * argument except the result flag is nullable.
 */
interface ViewAgreementListInterface {

    /**
     * 获取合同列表 - 合同列表接口
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _error 错误信息
     * @param _model model
     * @param _page 当前页码
     * @param _refresh model是否需要刷新
     */
    fun _get_agreement_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<AgreementListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )

}
