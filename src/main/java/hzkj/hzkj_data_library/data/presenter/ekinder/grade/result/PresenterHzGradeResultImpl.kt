/*
 * Sends a batch save of grade reviews on a background thread through the kinder base model. The
 * outcome goes to a generic result view on the UI thread. The branch and user ids come from the
 * app context. The caller's filter values travel as one nested JSON object. Only a non-null result
 * whose msg reports success counts as success.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.grade.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.json.JSONObject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzGradeResultImpl(val _view:ViewBaseResultInterface):PresenterGradeResultInterface{
    override fun _insert_grade_all(_code: String, _term_id: String, _term_default: String, _class_id: String, _sec_id: String, _month_id: String, _week_id: String, _infant_id: String, _search_key: String, _ids: String) {
        doAsync{
            val m: ModelBaseInterface = get_model_kinder_base()
            // If the app context or a stored id is null, the value falls back to "0" and the
            // request is still sent.
            val _branch_id= get_app_context()?.get_branch_id()?:"0"
            val _user_id= get_app_context()?.get_user_id()?:"0"
            val result=m._get_base_result(mapOf(
                "_interface_name" to "/api/userreview/batchSaveReviewAjax",
                "branch_id" to _branch_id,
                "user_id" to _user_id,
                "code" to _code,
                "selObj" to JSONObject(mapOf(
                   "class_id" to _class_id,
                   "sec_id" to _sec_id,
                   "term_id" to _term_id,
                   "is_default" to _term_default,
                    "month_id" to _month_id,
                    "week_id" to _week_id,
                    "infant_id" to _infant_id,
                    "title" to _search_key,
                    "rObj_ids" to _ids
                ))
            ))
            if(result==null)
                uiThread {
                    _view._get_base_result(false,"/api/userreview/batchSaveReviewAjax","请求失败",null)
                }
            else{
                // A missing msg or a false success flag is a failure. The server's message is
                // shown when present, otherwise the "add failed" text, so the view always gets a
                // non-null message.
                if((result as ResultModel).msg==null||!result.msg.success)
                    uiThread {
                        _view._get_base_result(false,"/api/userreview/batchSaveReviewAjax",(result as ResultModel).msg?.message?:"添加失败",null)
                    }
                else
                    uiThread {
                        _view._get_base_result(true, "/api/userreview/batchSaveReviewAjax","请求成功",null)
                    }
            }
        }
    }
}
