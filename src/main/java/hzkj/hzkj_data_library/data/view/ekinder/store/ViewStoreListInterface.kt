/*
 * Declares the callback that receives a store list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewStoreListInterface {
    /**
     * _page and _refresh are nullable, so implementers must handle calls that carry no paging.
     */
    fun _get_store_list(_result:Boolean,_interface_name:String,
                        _model: ArrayList<StoreListModel.MsgModel.ObjModel>,_error:String,
                        _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
