/*
 * Loads the shop category list from /api/storage/selectGoodsClassListAjax on a background thread
 * and hands the result to the view on the UI thread. Each outcome (non-empty list, empty or
 * missing list, no response) ends in one call to the view's _get_shop_type_list, so the view has
 * to handle all three.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shoptype

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.ShopTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewShopTypeListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzShopTypeListImpl(val _view : ViewShopTypeListInterface):PresenterShopTypeListInterface{
    //实现
    override fun _get_shop_type_list() {
        doAsync {
            // If no base model is available, the safe-call chain below yields null and the
            // request-failed branch runs.
            val mbi  = get_model_kinder_base()
            // Parameters are the endpoint name plus branch_id and user_id; each falls back to "0"
            // when there is no app context or the lookup gives null.
            mbi?._get_base_object(
                mapOf(Pair<String,String>("_interface_name","/api/storage/selectGoodsClassListAjax"),Pair("branch_id",get_app_context()?.let { get_branch_id(it) }?:"0"),Pair("user_id",
                    get_app_context()?.let { get_user_id(it) }?:"0")),
                arrayOf<String>(),
                ShopTypeListModel()
            )?.also {
                //请求成功
                val model = it as ShopTypeListModel
                // A missing msg or obj is reported like an empty list, not as a failed request.
                model.msg?.obj?.also {
                    // Only a list with at least one entry counts as success; the view then
                    // receives the server's list with 请求成功 (request succeeded).
                    if(model.msg.obj.size>0){
                        uiThread {
                            _view._get_shop_type_list(true,"/api/storage/selectGoodsClassListAjax",model.msg.obj,"请求成功",1,true,null)
                        }
                    }else{
                        // An empty list is reported as unsuccessful, with a new empty list instead
                        // of null and the text 数据为空 (data is empty).
                        uiThread {
                            _view._get_shop_type_list(false,"/api/storage/selectGoodsClassListAjax", arrayListOf<ShopTypeListModel.MsgModel.ObjModel>(),"数据为空",1,true,null)
                        }
                    }
                }?:run{
                    uiThread {
                        _view._get_shop_type_list(false,"/api/storage/selectGoodsClassListAjax", arrayListOf<ShopTypeListModel.MsgModel.ObjModel>(),"数据为空",1,true,null)
                    }
                }
            }?:run{
                // Reached when the base model is absent or returned null; reported with 请求失败
                // (request failed).
                uiThread {
                    _view._get_shop_type_list(false,"/api/storage/selectGoodsClassListAjax", arrayListOf<ShopTypeListModel.MsgModel.ObjModel>(),"请求失败",1,true,null)
                }
            }
        }
    }
}
