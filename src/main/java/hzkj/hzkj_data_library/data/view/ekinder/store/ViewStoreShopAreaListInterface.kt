/*
 * Declares the callback that receives a store shop area list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreShopAreaListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewStoreShopAreaListInterface {

    /**
     * _error is a non-null String, so a caller must pass some text, even an empty one, on success.
     */
    fun _get_store_shop_area_list(_result:Boolean,_interface_name:String,
                                  _model: ArrayList<StoreShopAreaListModel.MsgModel.ObjModel>,
                                  _error:String, _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
