/*
 * Declares the callback for a store shop info list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreShopInfoListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewStoreShopInfoListInterface {

    /**
     * This erases to the same JVM signature as _get_shop_list in ViewStoreShopListInterface, so
     * one class cannot implement both.
     */
    fun _get_shop_list(_result:Boolean,_interface_name:String,
                       _model: ArrayList<StoreShopInfoListModel.MsgModel.ObjModel>,_error:String,
                       _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
