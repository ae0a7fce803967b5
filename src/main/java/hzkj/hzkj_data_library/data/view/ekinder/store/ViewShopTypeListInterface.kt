/*
 * Declares the callback that receives a shop type list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.ShopTypeListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewShopTypeListInterface {
    /**
     * _model is non-null, so a list, possibly empty, must be passed whatever _result is.
     */
    fun _get_shop_type_list(_result:Boolean,_interface_name:String,
                            _model: ArrayList<ShopTypeListModel.MsgModel.ObjModel>,_error:String,
                            _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
