/*
 * Callback for purchase types in which each element is an ObjModel directly rather than a nested
 * ListModel row.
 */
package hzkj.hzkj_data_library.data.view.ekinder.purchase

import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseTypeListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewPurchaseTypeListInterface {
    /**
     * Every argument except _result is nullable, including _page and _refresh.
     */
    fun _get_purchase_type_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<PurchaseTypeListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
