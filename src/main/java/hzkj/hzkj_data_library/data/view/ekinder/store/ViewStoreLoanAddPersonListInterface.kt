/*
 * Declares the callback that receives a store loan-add person list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreLoanAddPersonListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewStoreLoanAddPersonListInterface {

    /**
     * No parameter has a default, so callers pass all seven, using null for unused paging or
     * extras.
     */
    fun _get_store_add_person_list(_result:Boolean,_interface_name:String,
                                   _model: ArrayList<StoreLoanAddPersonListModel.MsgModel.ObjModel>,
                                   _error:String, _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
