/*
 * Single-method callback carrying a Boolean result and a nullable name, purchase-info object and
 * error text, with no paging fields.
 */
package hzkj.hzkj_data_library.data.view.ekinder.purchase

import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseInfoModel

interface ViewPurchaseInfoInterface {
    fun _get_purchase_info(
        _result: Boolean,
        _interface_name: String?,
        _model: PurchaseInfoModel.MsgModel.ObjModel?,
        _error: String?
    )
}
