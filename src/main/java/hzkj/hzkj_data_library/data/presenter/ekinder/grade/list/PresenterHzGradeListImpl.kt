/*
 * Loads the grade list on a background thread through the kinder base model, then reports the
 * result to the view on the UI thread. The request sends the current user and branch ids. Failure,
 * empty data and success all go to the same view callback, tagged with the endpoint path.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.grade.list

import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzGradeListImpl(val _view: ViewGradeListInterface):PresenterGradeListInterface{
    override fun _get_grade_list() {
        doAsync{
            val m:ModelBaseInterface= get_model_kinder_base()
            // A missing user or branch id falls back to "0", so the request is still sent instead
            // of stopping.
            val _user_id= get_user_id()?:"0"
            val _branch_id= get_branch_id()?:"0"
            val result=m._get_base_object(mapOf(
                "_interface_name" to "/api/userreview/selectFastReviewBzAjax",
                "user_id" to _user_id,
                "branch_id" to _branch_id
            ), arrayOf(),GradeListModel())
            // A null result means the request itself failed: the view gets false, an empty list
            // and the "request failed" text.
            if(result==null)
                uiThread {
                    _view._get_grade_list(false,"/api/userreview/selectFastReviewBzAjax",ArrayList(),"请求失败",1,true,null)
                }
            else{
                // A null msg, null obj or empty obj list counts as a failure with the "data empty"
                // text. The view gets a fresh empty ArrayList rather than null.
                if((result as GradeListModel).msg==null||result.msg.obj==null||result.msg.obj.size<=0)
                    uiThread {
                        _view._get_grade_list(false,"/api/userreview/selectFastReviewBzAjax",ArrayList(),"数据为空",1,true,null)
                    }
                else
                    uiThread {
                        _view._get_grade_list(true,"/api/userreview/selectFastReviewBzAjax",(result as GradeListModel).msg.obj,"请求成功",1,true,null)
                    }
            }
        }
    }
}
