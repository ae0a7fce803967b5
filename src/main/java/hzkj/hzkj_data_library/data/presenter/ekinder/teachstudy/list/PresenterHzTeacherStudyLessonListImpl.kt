/*
 * Fetches a paged list of teaching-study lessons from "/api/hbtheme/selectThemeMaterialList" on a
 * background thread and reports the result to the view on the UI thread. Refresh always asks for
 * page 1, and load asks for the page after the one it is given. Both build the same request map:
 * branch and user ids come from the app context, with "0" when it is missing, and blank strings
 * stand in for missing optional filters. Every path through the result check ends in one view
 * callback: failure when the request returns null, "数据为空" when the list is missing or holds no
 * items, and success otherwise. The flag before the last argument is true for a refresh and false
 * for a load.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyLessonListModel
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyLessonListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The view is held for the presenter's whole life and is only called from uiThread blocks.
 */
class PresenterHzTeacherStudyLessonListImpl(val _view:ViewTeacherStudyLessonListInterface):PresenterTeacherStudyLessonListInterface{
    override fun _get_teacher_study_lesson_list_refresh(_sector_id: String, _context_id: String, _lesson_type: String?, _param_type: String?, _search_key: String?) {
        // A null and an empty search key both become "", so the title parameter is never null.
        val sk=if(_search_key.isNullOrEmpty()) "" else _search_key
        doAsync {
            val mbi=get_model_kinder_base()
            // An empty array and a fresh TeacherStudyLessonListModel are passed along with the
            // map. A null return is treated as a failed request.
            val mr=mbi._get_base_object(mapOf("_interface_name" to "/api/hbtheme/selectThemeMaterialList"
                ,"pageNo" to 1
                ,"pageSize" to HttpRequestInterface._HZ_PAGE_SIZE
                ,"branch_id" to (get_app_context()?.get_branch_id()?:"0")
                ,"user_id" to (get_app_context()?.get_user_id()?:"0")
                ,"contextType" to (_lesson_type?:"")
                ,"params" to (_param_type?:"")
                ,"contextId" to (_context_id)
                ,"sector_id" to (_sector_id)
                ,"title" to sk)
                ,arrayOf(),TeacherStudyLessonListModel())
            if(mr==null){
                uiThread {
                    _view._get_teacher_study_lesson_list(false,"/api/hbtheme/selectThemeMaterialList"
                        ,ArrayList(),"请求失败",1,true,null
                    )
                }
            }else{
                val smr=mr as TeacherStudyLessonListModel
                // Success needs msg, msg.obj and a list with at least one item. A list that is
                // present but empty goes to the else branch, so the view gets an empty ArrayList
                // instead of an empty success.
                if(smr.msg!=null&&smr.msg.obj!=null&&smr.msg.obj.list!=null&&smr.msg.obj.list.size>0){
                    uiThread {
                        _view._get_teacher_study_lesson_list(true,"/api/hbtheme/selectThemeMaterialList"
                            ,smr.msg.obj.list,"请求成功",1,true,null
                        )
                    }
                }else{
                    uiThread {
                        _view._get_teacher_study_lesson_list(false,"/api/hbtheme/selectThemeMaterialList"
                            ,ArrayList(),"数据为空",1,true,null
                        )
                    }
                }
            }
        }
    }

    override fun _get_teacher_study_lesson_list_load(_sector_id: String, _context_id: String, _lesson_type: String?, _param_type: String?, _search_key: String?, _page: Int) {
        // Asks for the next page: with _page 2 the request sends pageNo 3. page is a var because
        // it is lowered again when nothing comes back.
        var page=_page+1
        val sk=if(_search_key.isNullOrEmpty()) "" else _search_key
        doAsync {
            val mbi=get_model_kinder_base()
            val mr=mbi._get_base_object(mapOf("_interface_name" to "/api/hbtheme/selectThemeMaterialList"
                ,"pageNo" to page
                ,"pageSize" to HttpRequestInterface._HZ_PAGE_SIZE
                ,"branch_id" to (get_app_context()?.get_branch_id()?:"0")
                ,"user_id" to (get_app_context()?.get_user_id()?:"0")
                ,"contextType" to (_lesson_type?:"")
                ,"params" to (_param_type?:"")
                ,"contextId" to (_context_id)
                ,"sector_id" to (_sector_id)
                ,"title" to sk)
                ,arrayOf(),TeacherStudyLessonListModel())
            if(mr==null){
                // nothing loaded, so stay on the previous page
                page--
                uiThread {
                    _view._get_teacher_study_lesson_list(false,"/api/hbtheme/selectThemeMaterialList"
                        ,ArrayList(),"请求失败",page,false,null)
                }
            }else{
                val smr=mr as TeacherStudyLessonListModel
                if(smr.msg!=null&&smr.msg.obj!=null&&smr.msg.obj.list!=null&&smr.msg.obj.list.size>0){
                    uiThread {
                        _view._get_teacher_study_lesson_list(true,"/api/hbtheme/selectThemeMaterialList"
                            ,smr.msg.obj.list,"请求成功",page,false,null)
                    }
                }else{
                    // An empty result page also steps back, for example from 3 to 2. The page
                    // number passed to the view is then still the last one that held data.
                    page--
                    uiThread {
                        _view._get_teacher_study_lesson_list(false,"/api/hbtheme/selectThemeMaterialList"
                            ,ArrayList(),"数据为空",page,false,null)
                    }
                }
            }
        }
    }

}
