/*
 * Posts an announcement comment on a background thread through the hz announcement model. It
 * reports to ViewBaseResultInterface on the UI thread, always under the same interface name and
 * with a null model. There are three outcomes: no result, a result marked success, or any other
 * result.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.announcement.comment.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_announcement_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAnnouncementCommentResultImpl(val _view : ViewBaseResultInterface) : PresenterAnnouncementCommentResultInterface {

    override fun _insert_announcement_comment_info(_announcement_id: Int?, _announcement_type: String?, _comment_content: String?) {

        doAsync {
            val mai = get_model_announcement_hz()
            // Null inputs fall back to defaults: missing context gives "0" for branch and user
            // ids, a null id gives 0, and null strings become empty.
            val temp_result = mai._insert_announcement_comment_model(mapOf(
                    Pair("_interface_name","/api/pub/addUserCreateCommentsAjax"),
                    Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: "0"),
                    Pair("content",_comment_content ?: ""),
                    Pair("context_id",_announcement_id ?: 0),
                    Pair("context_type",_announcement_type ?: "")
            ))

            if (temp_result == null){
                uiThread {
                    _view._get_base_result(false, "/api/pub/addUserCreateCommentsAjax","请求失败",null)
                }
            }else{
                // Any non-null result is assumed to be a ResultModel; another type would throw
                // here on the background thread.
                val temp_rm = temp_result as ResultModel
                // Success needs both a non-null msg and msg.success true; a missing msg counts as
                // a failed add.
                if (temp_rm.msg != null && temp_rm.msg.success){
                    uiThread {
                        _view._get_base_result(true, "/api/pub/addUserCreateCommentsAjax","请求成功",null)
                    }
                }else{
                    uiThread {
                        _view._get_base_result(false, "/api/pub/addUserCreateCommentsAjax","添加失败",null)
                    }
                }
            }

        }

    }
}
