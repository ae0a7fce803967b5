/*
 * Declares the callback that receives the store buy-cart list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreBuyCartListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewStoreBuyCartListInterface {

    /**
     * _other defaults to null, so callers may omit it; overriding implementations inherit that
     * default and cannot declare their own.
     */
    fun _get_store_buycart_list(_status_get_success:Boolean,_status_interface_name:String,
                                _status_param_object: ArrayList<StoreBuyCartListModel.MsgModel.ObjModel>,_status_success_msg:String,
                                _status_request_page:Int?,_status_request_finish:Boolean?, _other:HashMap<String,Any?>? = null)
}
