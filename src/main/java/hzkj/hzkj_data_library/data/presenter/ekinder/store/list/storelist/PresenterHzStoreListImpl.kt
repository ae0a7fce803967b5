/*
 * Fetches the storage list from /api/storage/selectStorageListAjax off the main thread and passes
 * it to the view's _get_store_list on the UI thread. A filled list reports success, a null or
 * empty list reports 数据为空 (data is empty), and a missing base model or null response reports 请求失败
 * (request failed), each with a fresh empty list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.storelist

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreListModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzStoreListImpl(val _view : ViewStoreListInterface):PresenterStoreListInterface{
    //实现
    override fun _get_store_list() {
        doAsync {
            // A null base model skips the request entirely and lands in the failure branch.
            val mbi  = get_model_kinder_base()
            // Sends the endpoint name with branch_id and user_id, using "0" for either when the
            // app context or the stored id is unavailable.
            mbi?._get_base_object(
                mapOf(Pair<String,String>("_interface_name","/api/storage/selectStorageListAjax"),Pair("branch_id",get_app_context()?.let { get_branch_id(it) }?:"0"),Pair("user_id",
                    get_app_context()?.let { get_user_id(it) }?:"0")),
                arrayOf<String>(),
                StoreListModel()
            )?.also {
                //请求成功
                val model = it as StoreListModel
                // msg and obj may be null; both cases fall through to the empty-data report below.
                model.msg?.obj?.also {
                    // Success needs a size above zero; the server's list goes to the view
                    // unchanged.
                    if(model.msg.obj.size>0){
                        uiThread {
                            _view._get_store_list(true,"/api/storage/selectStorageListAjax",model.msg.obj,"请求成功",1,true,null)
                        }
                    }else{
                        uiThread {
                            _view._get_store_list(false,"/api/storage/selectStorageListAjax", arrayListOf<StoreListModel.MsgModel.ObjModel>(),"数据为空",1,true,null)
                        }
                    }
                }?:run{
                    uiThread {
                        _view._get_store_list(false,"/api/storage/selectStorageListAjax", arrayListOf<StoreListModel.MsgModel.ObjModel>(),"数据为空",1,true,null)
                    }
                }
            }?:run{
                // Same call shape as the other branches, only the flag, list and message differ.
                uiThread {
                    _view._get_store_list(false,"/api/storage/selectStorageListAjax", arrayListOf<StoreListModel.MsgModel.ObjModel>(),"请求失败",1,true,null)
                }
            }
        }
    }
}
