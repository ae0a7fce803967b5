package hzkj.hzkj_data_library.data.presenter.ekinder.purchase.result

/**
 * Purchase requests carry amounts as strings and the item list as one string, so the caller
 * formats both before calling.
 */
interface PresenterPurchaseResultInterface {

    /**
     * 采购申请
     * @param _purchase_type_id 单据类型id
     * @param _purchase_org_id 部门id
     * @param _purchase_project 采购项目
     * @param _purchase_remark 申请备注
     * @param _purchase_money_remark 费用说明
     * @param _purchase_money_sum 申请金额
     */
    fun _insert_purchase_info(
            _purchase_type_id: Int,
            _purchase_org_id: Int,
            _purchase_project: String,
            _purchase_remark: String,
            _purchase_money_remark: String,
            _purchase_money_sum: String,
            _purchase_item_list:String
    )

    /**
     * 修改采购申请
     * @param _purchase_id 采购id
     * @param _purchase_org_id 部门id
     * @param _purchase_project 采购项目
     * @param _purchase_remark 申请备注
     * @param _purchase_money_remark 费用说明
     * @param _purchase_money_sum 申请金额
     */
    fun _update_purchase_info(
            _purchase_id:Int,
            _purchase_org_id: Int,
            _purchase_project: String,
            _purchase_remark: String,
            _purchase_money_remark: String,
            _purchase_money_sum: String,
            _purchase_item_list:String
    )

    /**
     * 采购审核
     * @param _audit_id 采购id
     * @param _audit_result 审核状态
     * @param _audit_remark 备注
     */
    fun _auditing_purchase_info(
            _audit_id:Int,
            _audit_result: String,
            _audit_remark: String
    )

    /**
     * 删除采购
     * @param _purchase_id 采购id
     */
    fun _delete_purchase_info(
        _purchase_id: Int
    )
}
