/*
 * Declares the callback that receives a store loan-add area list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreLoanAddAreaListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewStoreLoanAddAreaListInterface {

    /**
     * _other is a concrete HashMap, so a read-only Map must be copied into one before the call.
     */
    fun _get_store_add_area_list(_result:Boolean,_interface_name:String,
                                 _model: ArrayList<StoreLoanAddAreaListModel.MsgModel.ObjModel>,
                                 _error:String, _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
