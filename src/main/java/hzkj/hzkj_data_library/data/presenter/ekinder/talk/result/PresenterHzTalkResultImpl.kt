/*
 * Asks the server, on a background thread, to set a discussion's status to "e" for the current
 * user and branch. The outcome goes to the view on the UI thread. Each path reports once with a
 * success flag, the endpoint path, a message and a null payload.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.talk.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzTalkResultImpl(val _view : ViewBaseResultInterface) : PresenterTalkResultInterface
{
    override fun _delete_talk_info(_discuss_id:String) {
        doAsync {
            var _mbi = get_model_kinder_base() ;
            // If there is no app context, both ids fall back to "0" and the call is not skipped.
            var _user_id = get_app_context()?.let { get_user_id(it) } ?: "0"
            var _branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            // The status is always "e", and the endpoint path goes in the map under
            // "_interface_name".
            var _result = _mbi._get_base_result(mapOf("_interface_name" to "/api/discuss/updateDiscussStatus", "user_id" to _user_id, "branch_id" to _branch_id, "discussId" to _discuss_id, "status" to "e"));
            if (_result == null) {
                uiThread {
                    _view._get_base_result(false, "/api/discuss/updateDiscussStatus", "请求失败...", null)
                }
            } else {
                var _r_m = _result as ResultModel
                // A missing msg counts as failure. When msg is present, its success flag must be
                // non-null, because !! throws on the background thread otherwise.
                if (_r_m.msg == null || !_r_m.msg!!.success!!) {
                    uiThread {
                        // The server's own message is shown when present; otherwise the generic
                        // failure text is used.
                        _view._get_base_result(false, "/api/discuss/updateDiscussStatus", _r_m.msg?.message ?: "请求失败...", null)
                    }
                } else {
                    uiThread {
                        _view._get_base_result(true, "/api/discuss/updateDiscussStatus", "删除成功...", null)
                    }
                }
            }
        }
    }
}
