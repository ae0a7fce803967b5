/*
 * Loads the circulation record of one document on a background thread and passes one outcome to
 * the view on the UI thread. The outcome is a failure, an empty result, or the record list nested
 * under msg.obj.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.recoder

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeRecoderListModel
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeRecoderListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzReadtapeRecoderListImpl(val _view: ViewReadtapeRecoderListInterface) : PresenterReadtapeRecoderListInterface {

    /**
     *  < 获取流转记录之主页面
     */
    override fun _get_readtape_none_recoder_list(_param_content_id: String?) {
        doAsync {
            // The ids fall back to "0" as in the opinion list request; a null content id is sent
            // as an empty string.
            val t_obj = get_model_kinder_base()._get_base_object(mapOf(
                    Pair("_interface_name","/api/redTape/selectRedTapeProcessingProgressAjax"),
                    Pair("branch_id",if (get_app_context() == null) "0" else (get_branch_id(get_app_context()!!) ?: "0")),
                    Pair("user_id",if (get_app_context() == null) "0" else (get_user_id(get_app_context()!!) ?: "0")),
                    Pair("content_id",_param_content_id ?: "")
            ), arrayOf<String>(), ReadtapeRecoderListModel())
            // A null result from the base model is reported as a failure with an empty list.
            if (t_obj == null){
                uiThread {
                    _view._get_readtape_recoder_list(false,"/api/redTape/selectRedTapeProcessingProgressAjax", arrayListOf(),"请求失败",1,true,null)
                }
            }else{
                // The cast lets the following checks read msg and its obj list directly.
                t_obj as ReadtapeRecoderListModel
                // Empty data is reported when msg, its obj list, or the list items are missing.
                // Here the list sits one level deeper than in the frequently used opinion
                // response.
                if (t_obj.msg == null || t_obj.msg.obj == null || t_obj.msg.obj == null || t_obj.msg.obj.size <= 0){
                    uiThread {
                        _view._get_readtape_recoder_list(false,"/api/redTape/selectRedTapeProcessingProgressAjax", arrayListOf(),"数据为空",1,true,null)
                    }
                }else{
                    uiThread {
                        // Success hands over the received list itself, with the same endpoint path
                        // and trailing arguments as the other outcomes.
                        _view._get_readtape_recoder_list(true, "/api/redTape/selectRedTapeProcessingProgressAjax",t_obj.msg.obj,"请求成功",1,true,null)
                    }
                }
            }

        }
    }

}
