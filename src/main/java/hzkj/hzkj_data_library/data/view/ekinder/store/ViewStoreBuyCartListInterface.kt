package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreBuyCartListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for the store buy-cart list. The list cannot be null, and the page, refresh flag and
 * extra map may each be null.
 */
interface ViewStoreBuyCartListInterface {

    fun _get_store_buycart_list(_result:Boolean,_interface_name:String,
                                _model: ArrayList<StoreBuyCartListModel.MsgModel.ObjModel>,_error:String,
                                _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
