/*
 * Fetches the lesson theme list from /api/hbtheme/selectThemeList for a view, either as a fresh
 * first page or as the next page of a load-more. Both methods build the same filter map, send it
 * as a JSON string in tObj, run the request inside Anko doAsync and return the outcome on the UI
 * thread through one view callback. The page number passed back tells the view which page it now
 * holds, and the boolean separates refresh (true) from load (false) results.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

import android.content.Context
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyClassLessonListModel
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyClassLessonListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Built with the view that receives every result; both list methods report through that view's
 * single callback and differ only in the page number and boolean they pass.
 */
class PresenterHzTeacherStudyClassLessonListImpl(_view : ViewTeacherStudyClassLessonListInterface) :
        PresenterTeacherStudyClassLessonListInterface{

    val _view : ViewTeacherStudyClassLessonListInterface
    init {
        this._view = _view
    }

    /*获取列表*/
    override fun _get_teacher_study_class_lesson_list_refresh(
            _grade_type : String?,
            _theme_class : String?,
            _search_key : String?) {
        // A null search key becomes an empty title filter, so the title key is always sent; grade
        // and theme class get the same treatment in the map below.
        val searchkey = _search_key ?: ""
        doAsync {
            val map = mapOf("title" to searchkey ,
                    "grade" to (_grade_type ?: "") ,
                    "theme_class" to (_theme_class ?: "") ,
                    "status" to "Pu" ,
                    "branch" to (get_app_context()?.get_branch_id() ?: "0"))
            // The filter map goes as a JSON string under tObj, next to the paging fields; the
            // branch id is sent both here and inside the map, each falling back to "0" when the
            // app context or branch id is null.
            val params  = mapOf(
                    "_interface_name" to "/api/hbtheme/selectThemeList" ,
                    "pageNo" to 1 ,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE ,
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0") ,
                    "tObj" to JSONObject(map).toString())
            // A null result is treated as a failed request; any other result is cast to the list
            // model.
            val result = get_model_kinder_base()._get_base_object(params , arrayOf() , TeacherStudyClassLessonListModel())
            if(result == null){
                uiThread {_view._get_teacher_study_class_lesson_list(
                        false ,
                        "/api/hbtheme/selectThemeList" ,
                        ArrayList() ,
                        "请求失败" ,
                        1 ,
                        true ,
                        null)
                }
            }else{
                // A response counts as success only when msg, its obj and a non-empty list are all
                // present; an empty first page is reported as a failure with an empty list.
                if((result as TeacherStudyClassLessonListModel).msg != null &&
                        result.msg.obj != null && result.msg.obj.list != null && result.msg.obj.list.size > 0){
                    uiThread {
                        val list = (result as TeacherStudyClassLessonListModel).msg.obj.list
                        _view._get_teacher_study_class_lesson_list(
                                true ,
                                "/api/hbtheme/selectThemeList" ,
                                list ,
                                "请求成功" ,
                                1 ,
                                true ,
                                null)
                    }
                }else{
                    uiThread {
                        _view._get_teacher_study_class_lesson_list(
                                false ,
                                "/api/hbtheme/selectThemeList" ,
                                ArrayList() ,
                                "数据为空" ,
                                1 ,
                                true ,
                                null)
                    }
                }
            }
        }
    }

    override fun _get_teacher_study_class_lesson_list_load(
            _grade_type : String? ,
            _theme_class : String? ,
            _search_key : String? ,
            _page : Int) {
        // The caller passes the page it currently holds, so the next page is requested: _page 2
        // requests pageNo 3.
        val page = _page + 1
        val searchkey = _search_key ?: ""
        doAsync {
            val map = mapOf("title" to searchkey ,
                    "grade" to (_grade_type ?: "") ,
                    "theme_class" to (_theme_class ?: "") ,
                    "status" to "Pu" ,
                    "branch" to (get_app_context()?.get_branch_id() ?: "0"))
            val params  = mapOf(
                    "_interface_name" to "/api/hbtheme/selectThemeList" ,
                    "pageNo" to page ,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE ,
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0") ,
                    "tObj" to JSONObject(map).toString())
            val result = get_model_kinder_base()._get_base_object(params , arrayOf() , TeacherStudyClassLessonListModel())
            if(result == null){
                // On failure the view gets page - 1, the page it already had, so a later load asks
                // for the same page again: with _page 2 this reports 2 and the next load again
                // requests 3.
                uiThread {_view._get_teacher_study_class_lesson_list(
                        false ,
                        "/api/hbtheme/selectThemeList" ,
                        ArrayList() ,
                        "请求失败" ,
                        page - 1 ,
                        false ,
                        null)
                }
            }else{
                if((result as TeacherStudyClassLessonListModel).msg != null &&
                        result.msg.obj != null && result.msg.obj.list != null && result.msg.obj.list.size > 0){
                    uiThread {
                        val list = (result as TeacherStudyClassLessonListModel).msg.obj.list
                        _view._get_teacher_study_class_lesson_list(
                                true ,
                                "/api/hbtheme/selectThemeList" ,
                                list ,
                                "请求成功" ,
                                page ,
                                false ,
                                null)
                    }
                }else{
                    // An empty page is reported like a failure, with the page kept at page - 1 and
                    // false passed so the view can tell this result from a refresh.
                    uiThread {
                        _view._get_teacher_study_class_lesson_list(
                                false ,
                                "/api/hbtheme/selectThemeList" ,
                                ArrayList() ,
                                "数据为空" ,
                                page - 1 ,
                                false ,
                                null)
                    }
                }
            }
        }
    }
}
