/*
 * Declares the callback that receives a store mine-loan list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreMineLoanListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewStoreMineLoanListInterface {

    /**
     * Elements use the ListModel type nested in ObjModel, not ObjModel itself, so the list holds
     * the inner records.
     */
    fun _get_store_mine_loan_list(_result:Boolean,_interface_name:String,
                                  _model: ArrayList<StoreMineLoanListModel.MsgModel.ObjModel.ListModel>,
                                  _error:String, _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
