package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreShopInfoModel

import java.util.HashMap

/**
 * Callback for a single shop info object; the model is null when `_status_get_success` is false.
 */
interface ViewStoreShopInfoInterface {

    fun _get_shop_info(_status_get_success:Boolean,_status_interface_name:String,
                       _status_param_object: StoreShopInfoModel.MsgModel.ObjModel?,_status_success_msg:String,
                       _status_request_page:Int?,_status_request_finish:Boolean?, _other:HashMap<String,Any?>? = null)
}
