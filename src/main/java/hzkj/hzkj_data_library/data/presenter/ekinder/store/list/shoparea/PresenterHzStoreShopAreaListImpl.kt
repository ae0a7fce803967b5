/*
 * Fetches the store's shop area list on a background thread and reports it to the view. The
 * request carries the branch and user ids and goes through the shared kinder base model. Each of
 * the three outcomes (no response, empty list, filled list) reaches the view on the UI thread,
 * through the same callback with the same endpoint path.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shoparea

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreShopAreaListModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreShopAreaListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzStoreShopAreaListImpl (val _view: ViewStoreShopAreaListInterface):PresenterStoreShopAreaListInterface {
    override fun _get_store_shop_area_list() {
        doAsync {
            val mbi = get_model_kinder_base()
            // With no app context, both ids fall back to "0", so the request is still sent.
            val branch_id = get_app_context()?.let { get_branch_id(it) }?:"0"
            val user_id  =   get_app_context()?.let {   get_user_id(it) }?:"0"
            val o = mbi._get_base_object(mapOf("_interface_name" to "/api/storage/selectSitePurposeListAjax","branch_id" to branch_id,"user_id" to user_id),arrayOf(), StoreShopAreaListModel())
            if (o == null){
                uiThread {
                    _view._get_store_shop_area_list(false, "/api/storage/selectSitePurposeListAjax",ArrayList(), "请求失败",1,true,null)
                }
            }else{
                val model = o as StoreShopAreaListModel
                // Success needs msg, msg.obj and at least one item; a response with an empty list
                // is reported as a failure with the "data empty" message.
                if (model.msg != null && model.msg.obj !=null && model.msg.obj.size > 0){
                    uiThread {
                        _view._get_store_shop_area_list(true, "/api/storage/selectSitePurposeListAjax",model.msg.obj, "请求成功",1,true,null)
                    }
                }else{
                    uiThread {
                        _view._get_store_shop_area_list(false, "/api/storage/selectSitePurposeListAjax",ArrayList(), "数据为空",1,true,null)
                    }
                }
            }
        }

    }
}
