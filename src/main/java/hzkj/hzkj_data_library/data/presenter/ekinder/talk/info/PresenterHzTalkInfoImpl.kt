/*
 * Fetches one discussion's details on a background thread through the shared kinder model, tagging
 * the request with the current branch and user ids. The outcome reaches the view on the UI thread.
 * Each path calls the view once with a success flag, the endpoint path, the model or null, and a
 * message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.talk.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.talk.ViewTalkInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzTalkInfoImpl(val _view : ViewTalkInfoInterface) : PresenterTalkInfoInterface
{
    override fun _get_talk_info(_param_discuss_id: String?) {
        doAsync {
            var _mbi = get_model_kinder_base() ;

            // If there is no app context, the branch and user ids fall back to "0" and the request
            // still goes out.
            var _branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0";
            var _user_id = get_app_context()?.let { get_user_id(it) } ?: "0"
            // The endpoint path travels in the map under "_interface_name". A null discussion id
            // is sent as an empty string, and the TalkInfoModel instance is the type to parse
            // into.
            var _result = _mbi._get_base_object(mapOf("_interface_name" to "/api/discuss/showDiscussInfo","branch_id" to _branch_id,"user_id" to _user_id,"disc_id" to (_param_discuss_id ?: "")),arrayOf<String>(), TalkInfoModel()) ;
            // A null result returns early, so the cast below only runs on a non-null value.
            if(_result == null){
                uiThread {
                    _view._get_talk_info(false,"/api/discuss/showDiscussInfo",null,"请求失败")
                }
                return@doAsync ;
            }
            var _talk_model = _result as TalkInfoModel
            // A response that parsed but has no discuss object is reported as a failure, and the
            // model is withheld.
            if(_talk_model.discuss == null)
            {
                uiThread {
                    _view._get_talk_info(false,"/api/discuss/showDiscussInfo",null,"数据为空")
                }
            }else{
                uiThread {
                    _view._get_talk_info(true,"/api/discuss/showDiscussInfo",_talk_model,"请求成功")
                }
            }
        }
    }

}
