/*
 * Declares the callback for a store shop list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreShopListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewStoreShopListInterface {

    /**
     * Elements are the ListModel nested in ObjModel rather than ObjModel itself.
     */
    fun _get_shop_list(_result:Boolean,_interface_name:String,
                       _model: ArrayList<StoreShopListModel.MsgModel.ObjModel.ListModel>,
                       _error:String, _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
