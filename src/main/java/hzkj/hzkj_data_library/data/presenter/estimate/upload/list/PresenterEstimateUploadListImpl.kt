/*
 * Fetches the estimate upload record list on a background thread and hands the result to the view
 * on the UI thread. The model call returns an untyped object. A null result is reported as a
 * failed request. Otherwise the object is read as EstimateUploadListModel, and the view gets
 * success only when msg.obj holds at least one item.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.upload.list

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.upload.EstimateUploadListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.estimate.upload.ViewEstimateUploadListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateUploadListImpl(val _view:ViewEstimateUploadListInterface):PresenterEstimateUploadListInterface {
    override fun _get_estimate_upload_list(_state: String, _flag: String) {
        doAsync {
            val mbi: ModelBaseInterface = get_model_estimate_base()
            // A missing user id is sent as an empty string, and _state is sent under the "status"
            // key.
            val o:Any? = mbi._get_base_object(mapOf("_interface_name" to "/api/evaluate/showAllRecordFileListAjax",
                    "user_id" to (get_user_id() ?: ""),
                    "flag" to _flag,
                    "status" to _state), arrayOf<String>(), EstimateUploadListModel())
            if(o == null){
                uiThread {
                    _view._get_estimate_upload_list(false,"/api/evaluate/showAllRecordFileListAjax", arrayListOf(),"请求失败", 1,true,null)
                }
            }else{
                val maniModel = o as EstimateUploadListModel
                // An absent or empty list counts as failure, just as a null response does, but
                // with its own message and an empty list.
                if (maniModel.msg != null && maniModel.msg.obj != null && maniModel.msg.obj.size > 0){
                    uiThread {
                        _view._get_estimate_upload_list(true,"/api/evaluate/showAllRecordFileListAjax",maniModel.msg.obj,"请求成功", 1,true,null)
                    }
                }else{
                    uiThread {
                        _view._get_estimate_upload_list(false,"/api/evaluate/showAllRecordFileListAjax", arrayListOf(),"数据为空", 1,true,null)

                    }
                }
            }
        }
    }

}
