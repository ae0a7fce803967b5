/*
 * Callback delivering purchase-handle rows as a java.util.ArrayList, together with a page number,
 * a refresh flag and an extras map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.purchase

import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseHandleListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewPurchaseHandleListInterface {
    /**
     * Values in _other are typed Any, so implementations must cast them, and a read-only List must
     * be copied into an ArrayList before it is passed.
     */
    fun _get_purchase_handle_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<PurchaseHandleListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
