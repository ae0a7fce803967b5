package hzkj.hzkj_data_library.data.view.ekinder.purchase

import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * View callback for a page of purchase rows; the list itself and paging arguments are nullable.
 */
interface ViewPurchaseListInterface {
    fun _get_purchase_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<PurchaseListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
