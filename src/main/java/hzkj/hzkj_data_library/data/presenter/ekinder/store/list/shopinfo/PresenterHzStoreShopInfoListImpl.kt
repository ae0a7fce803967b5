/*
 * Loads one goods item's storage records for the current branch, either across the store or within
 * one site area, and hands them to the view. Each method builds a parameter map from the endpoint
 * path, the branch and user ids and the goods id. It runs the request inside doAsync, off the main
 * thread, then calls the view's _get_shop_list inside uiThread. Both methods report through that
 * single view callback, so the endpoint path passed as its second argument is what tells their
 * results apart.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shopinfo

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreShopInfoListModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreShopInfoListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzStoreShopInfoListImpl(val _view:ViewStoreShopInfoListInterface): PresenterStoreShopInfoListInterface {
    /**
     * 获取门店的货物集合
     */
    override fun _get_shop_list(_param_info_id: String?, _is_store: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            // With no app context, branch_id and user_id are sent as "0"; a null goods id is sent
            // as an empty string, and a null _is_store as "0".
            val o = mbi._get_base_object(mapOf("_interface_name" to "/api/storage/selectGoodsStorageInfoAjax",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "goods_id" to (_param_info_id ?: ""),
                    "is_group_wh" to (_is_store ?: "0")),
                    arrayOf(), StoreShopInfoListModel())
            // A null result from _get_base_object is reported as "请求失败" with an empty list rather
            // than null, so the view never receives a null list.
            if(o == null){
                uiThread {
                    _view._get_shop_list(false, "/api/storage/selectGoodsStorageInfoAjax",
                            ArrayList(), "请求失败", 1, true, null)
                }
            }else{
                o as StoreShopInfoListModel
                // Success needs msg and obj to be present and obj to hold at least one item; an
                // empty or absent list is reported as failure with "数据为空".
                if(o.msg != null && o.msg.obj != null && o.msg.obj.size > 0){
                    uiThread {
                        _view._get_shop_list(true, "/api/storage/selectGoodsStorageInfoAjax",
                                o.msg.obj, "请求成功", 1, true, null)
                    }
                }else{
                    uiThread {
                        _view._get_shop_list(false, "/api/storage/selectGoodsStorageInfoAjax",
                                ArrayList(), "数据为空", 1, true, null)
                    }
                }


            }
        }
    }

    /**
     * 获取门店中某区域的货物集合
     */
    override fun _get_area_shop_list(_param_info_id: String?, _area_id: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            // Same flow as _get_shop_list, but filtered by site area: a null _area_id is sent as
            // an empty site_purpose_id.
            val o = mbi._get_base_object(mapOf("_interface_name" to "/api/storage/selectGoodsSiteStorageInfoAjax",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "goods_id" to (_param_info_id ?: ""),
                    "site_purpose_id" to (_area_id ?: "")),
                    arrayOf(), StoreShopInfoListModel())
            if(o == null){
                uiThread {
                    _view._get_shop_list(false, "/api/storage/selectGoodsSiteStorageInfoAjax",
                            ArrayList(), "请求失败", 1, true, null)
                }
            }else{
                o as StoreShopInfoListModel
                if(o.msg != null && o.msg.obj != null && o.msg.obj.size > 0){
                    uiThread {
                        _view._get_shop_list(true, "/api/storage/selectGoodsSiteStorageInfoAjax",
                                o.msg.obj, "请求成功", 1, true, null)
                    }
                }else{
                    uiThread {
                        _view._get_shop_list(false, "/api/storage/selectGoodsSiteStorageInfoAjax",
                                ArrayList(), "数据为空", 1, true, null)
                    }
                }


            }
        }
    }

}
