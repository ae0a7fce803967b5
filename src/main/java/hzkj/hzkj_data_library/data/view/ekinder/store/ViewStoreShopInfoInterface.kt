package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreShopInfoModel

import java.util.HashMap

/**
 * Callback for a single shop info object. A non-null model is required even when `_result` is
 * false.
 */
interface ViewStoreShopInfoInterface {

    fun _get_shop_info(_result:Boolean,_interface_name:String,
                       _model: StoreShopInfoModel.MsgModel.ObjModel,_error:String,
                       _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
