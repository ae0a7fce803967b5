/*
 * Saves a group chat object off the main thread through ModelHzGroupChatImpl, then reports the
 * outcome to the view on the UI thread. The model gets one map whose _interface_name key names the
 * endpoint. A null result is reported as a failed request, and a ResultModel with success false as
 * a failed add. Anything else is reported as success. Each branch passes null data to
 * _get_base_result.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.group.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.model.ekinder.chat.ModelHzGroupChatImpl
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzChatGroupResultImpl(val _view: ViewBaseResultInterface):PresenterChatGroupResultInterface{
    override fun _insert_chat_group_info(_chat_obj: String?) {
        doAsync {
            val _model=ModelHzGroupChatImpl()
            // branch and user ids fall back to "0" when no context or value is available
            val _obj=_model._insert_chat_model(mapOf("_interface_name" to "/api/orgChat/saveOrgChat","branch_id" to (get_app_context()?.get_branch_id()?:"0"),"user_id" to (get_app_context()?.get_un_id()?:"0"),"orgChatObj" to (_chat_obj?:"")))
            if(_obj==null)
                uiThread {
                    _view._get_base_result(false,"/api/user/saveUserChat","请求失败",null)
                }
            else if(!(_obj as ResultModel).success)
                uiThread {
                    _view._get_base_result(false,"/api/user/saveUserChat","添加失败",null)
                }
            else
                uiThread {
                    _view._get_base_result(true,"/api/user/saveUserChat","请求成功",null)
                }
        }
    }

}
