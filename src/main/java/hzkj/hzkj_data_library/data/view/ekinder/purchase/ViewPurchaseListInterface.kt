/*
 * Callback for purchase list rows whose arguments come in the same positional order as the sibling
 * list callbacks.
 */
package hzkj.hzkj_data_library.data.view.ekinder.purchase

import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewPurchaseListInterface {
    /**
     * Parameter names differ from the sibling callbacks (is_status, _list_ans, _msg, is_refresh),
     * so callers using named arguments must use these names.
     */
    fun _get_purchase_list(
        is_status: Boolean,
        _interface_name: String?,
        _list_ans: ArrayList<PurchaseListModel.MsgModel.ObjModel.ListModel>?,
        _msg: String?,
        _page: Int?,
        is_refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
