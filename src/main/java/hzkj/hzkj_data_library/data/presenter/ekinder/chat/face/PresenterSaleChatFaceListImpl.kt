/*
 * Fetches the chat face list through the sale base model instead of a fixed string. It runs the
 * lookup on a background thread, then reports one of three outcomes to the view on the UI thread:
 * a failed request, an empty list, or the received list. The branching and callback arguments
 * match the other presenter for the same interface.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.face

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.face.FaceModel
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatFaceListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 获取儿童表情接口实现类
 */
class PresenterSaleChatFaceListImpl(val _view: ViewChatFaceListInterface):PresenterChatFaceListInterface {
    /**
     * 获取儿童表情
     */
    override fun _get_chat_face_list() {
        doAsync {
            /**
             * 数据模型
             */
            val _mModeSaleBase = get_model_sale_base()
            // Request parameters are the interface path plus branch_id and user_id. If the app
            // context is null, or a getter returns null, "0" is sent instead.
            val result_select_emoji = _mModeSaleBase._get_base_object(
                mapOf("_interface_name" to "/api/user/selectEmoji",
                    "branch_id" to (get_app_context()?.get_branch_id()?:"0"),
                    "user_id" to (get_app_context()?.get_user_id()?:"0")),
                arrayOf(),
                FaceModel()
                )
            // A null result is treated as a failed request ("请求失败") and reported with an empty
            // list.
            if(result_select_emoji==null)
                uiThread {
                    /***
                     * 回调数据为空
                     */
                    _view._get_chat_face_list(false,"/api/user/selectEmoji", arrayListOf(),"请求失败",1,true,null)
                }
            else {
                result_select_emoji as FaceModel
                // If obj is null or has no entries, the view gets a "数据为空" failure with a fresh
                // empty list. Otherwise it gets obj directly.
                if (result_select_emoji.obj==null || result_select_emoji.obj.size<=0)
                    uiThread {
                        /***
                         * 回调数据为空
                         */
                        _view._get_chat_face_list(false,"/api/user/selectEmoji", arrayListOf(),"数据为空",1,true,null)
                    }
                else
                    uiThread {
                        /***
                         * 回调数据
                         */
                        _view._get_chat_face_list(true,"/api/user/selectEmoji", result_select_emoji.obj,"请求成功",1,true,null)
                    }
            }
        }
    }
}
