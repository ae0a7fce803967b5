/*
 * Supplies the chat face list to a ViewChatFaceListInterface by parsing a fixed JSON literal into
 * a FaceModel on a background thread, then reporting the outcome on the UI thread. No request is
 * sent: the path "/api/user/selectEmoji" only labels the callback so the view can tell which call
 * answered. There are three outcomes: the parse gives null, the parse gives a model with no
 * entries, or it gives a filled list. Each outcome makes one view call, and each call to
 * _get_chat_face_list starts its own background task.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.face

import hzkj.hzkj_data_library.data.entity.face.FaceModel
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatFaceListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import qqkj.qqkj_library.network.parser.json.JsonUtil

/**
 * 获取儿童表情接口实现类
 */
class PresenterHzChatFaceListImpl(val _view: ViewChatFaceListInterface) :PresenterChatFaceListInterface{
    /**
     * 获取儿童表情
     */
    override fun _get_chat_face_list() {
        // Anko's doAsync runs the parse off the main thread. Each uiThread block then posts the
        // single view callback back to the main thread, so the view is only touched there.
        doAsync {
            /***
             * 获取表情列表
             */
            val result = JsonUtil.getIns()._get_json_to_object("{\"success\":true,\"obj\":[{\"code\":\"\uD83D\uDE0A\",\"id\":1,\"create_date\":\"2019-01-16 20:31:43\"},{\"code\":\"\uD83D\uDE03\",\"id\":2,\"create_date\":\"2019-01-16 20:31:43\"},{\"code\":\"\uD83D\uDE09\",\"id\":3,\"create_date\":\"2019-01-16 20:31:43\"},{\"code\":\"\uD83D\uDE2E\",\"id\":4,\"create_date\":\"2019-01-16 20:31:43\"},{\"code\":\"\uD83D\uDE0B\",\"id\":5,\"create_date\":\"2019-01-16 20:31:43\"},{\"code\":\"\uD83D\uDE0E\",\"id\":6,\"create_date\":\"2019-01-16 20:31:43\"},{\"code\":\"\uD83D\uDE21\",\"id\":7,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE16\",\"id\":8,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE33\",\"id\":9,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE1E\",\"id\":10,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE2D\",\"id\":11,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE10\",\"id\":12,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE07\",\"id\":13,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE2C\",\"id\":14,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE06\",\"id\":15,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE31\",\"id\":16,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83C\uDF85\",\"id\":17,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE34\",\"id\":18,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE15\",\"id\":19,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE37\",\"id\":20,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE2F\",\"id\":21,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE0F\",\"id\":22,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE11\",\"id\":23,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDC96\",\"id\":24,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDC94\",\"id\":25,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83C\uDF19\",\"id\":26,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83C\uDF1F\",\"id\":27,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83C\uDF1E\",\"id\":28,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83C\uDF08\",\"id\":29,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE1A\",\"id\":30,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDE0D\",\"id\":31,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDC8B\",\"id\":32,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83C\uDF39\",\"id\":33,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83C\uDF42\",\"id\":34,\"create_date\":\"2019-01-16 20:31:44\"},{\"code\":\"\uD83D\uDC4D\",\"id\":35,\"create_date\":\"2019-01-16 20:31:44\"}],\"message\":null}",
                FaceModel())
            // A null from JsonUtil is reported as a failure ("请求失败") with a fresh empty list. The
            // remaining arguments are passed the same way in all three branches.
            if(result==null)
                uiThread {
                    /***
                     * 回调数据为空
                     */
                    _view._get_chat_face_list(false,"/api/user/selectEmoji", arrayListOf(),"请求失败",1,true,null)
                }
            else {
                // The cast smart-casts result so that obj can be read below. If the parser
                // returned some other type, this would throw a ClassCastException inside the
                // background block, and no callback would be made here.
                result as FaceModel
                // A null obj and an empty obj both lead to the same "数据为空" failure with a new
                // empty list, so the view never gets a null list. Success is only reported when
                // obj has at least one entry. In that case result.obj itself is handed over, not a
                // copy.
                if (result.obj==null || result.obj.size<=0)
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
                        _view._get_chat_face_list(true,"/api/user/selectEmoji", result.obj,"请求成功",1,true,null)
                    }
            }
        }
    }

}
