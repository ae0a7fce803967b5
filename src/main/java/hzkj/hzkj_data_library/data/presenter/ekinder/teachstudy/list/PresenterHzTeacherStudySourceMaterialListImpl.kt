/*
 * Fetches a paged list of teaching-study source materials on a background thread and hands the
 * outcome to a view on the UI thread. Both methods build the same request to one endpoint and
 * differ only in page number and a flag. Refresh always asks for page 1, and load asks for the
 * page after the one it is given. Each call ends in exactly one view callback: success with the
 * list, or failure with an empty list when the request returns null or no list items.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudySourceMaterialListModel
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudySourceMaterialListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class PresenterHzTeacherStudySourceMaterialListImpl (val _view:ViewTeacherStudySourceMaterialListInterface) : PresenterTeacherStudySourceMaterialListInterface{

    val interfaceName:String= "/api/hbtheme/selectHBThemeMaterialList"

    /***
     * 获取教研列表刷新
     */
    override fun _get_teacher_study_class_source_material_list_refresh(_grade_type:String?,_theme_class:String?,_search_key: String?) {
        val _search_text=if(_search_key==null) "" else _search_key

        doAsync {
            // The branch id falls back to "0" when there is no app context, and the same value
            // fills both branch_id and tmObj's branch.
            val _branch_id=get_app_context()?.let { get_branch_id(it) } ?: "0"
            // The filters are serialized into a JSON string under tmObj, and a null grade or
            // theme_class is sent as "0"; a null result from _get_base_object is treated as a
            // failed request.
            val _obj = get_model_kinder_base()._get_base_object(mapOf("_interface_name" to interfaceName,"pageNo" to 1,"pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE(),"branch_id" to "${_branch_id}","tmObj" to JSONObject(mapOf("title" to "${_search_text}","grade" to if(_grade_type==null) "0" else _grade_type,"theme_class" to if(_theme_class==null) "0" else _theme_class,"status" to "Pu","branch" to _branch_id)).toString()), arrayOf(), TeacherStudySourceMaterialListModel())
            if(_obj == null) {
                uiThread {
                    _view._get_teacher_study_source_material_list(false, interfaceName, ArrayList(), "请求失败", 1, true,null)
                }
            }else {
                // If the result is of any other type, this cast throws a ClassCastException on the
                // background thread and no callback reaches the view.
                _obj as TeacherStudySourceMaterialListModel
                // The data counts as usable only when msg, msg.obj and its list are all non-null
                // and the list is non-empty; anything else is reported as empty data, not as a
                // request failure.
                if(_obj.msg != null && _obj.msg.obj!=null && _obj.msg.obj.list != null && _obj.msg.obj.list.size > 0) {
                    uiThread {
                        // The sixth argument is true for refresh and false for load, which lets
                        // the view tell the two kinds of result apart.
                        _view._get_teacher_study_source_material_list(true, interfaceName, _obj.msg.obj.list, "请求成功", 1, true,null)
                    }
                }else {
                    uiThread {
                        _view._get_teacher_study_source_material_list( false, interfaceName, ArrayList(), "数据为空", 1, true,null)
                    }
                }
            }
        }
    }

    /***
     * 获取教研列表加载
     */
    override fun _get_teacher_study_class_source_material_list_load(_grade_type:String?,_theme_class:String?,_search_key: String?, _page:Int) {
        val _search_text=if(_search_key==null) "" else _search_key
        // _page is the page already shown; for example, _page 2 requests pageNo 3, and a failure
        // or an empty result reports 3-1=2 so the view keeps its current page.
        val _page_load=_page+1

        doAsync {
            val _branch_id=get_app_context()?.let { get_branch_id(it) } ?: "0"
            val _obj = get_model_kinder_base()._get_base_object(mapOf("_interface_name" to interfaceName,"pageNo" to _page_load,"pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE(),"branch_id" to "${_branch_id}","tmObj" to JSONObject(mapOf("title" to "${_search_text}","grade" to if(_grade_type==null) "0" else _grade_type,"theme_class" to if(_theme_class==null) "0" else _theme_class,"status" to "Pu","branch" to _branch_id)).toString()), arrayOf(), TeacherStudySourceMaterialListModel())
            if(_obj == null) {
                // 加载失败时回退页码
                uiThread {
                    _view._get_teacher_study_source_material_list(false, interfaceName, ArrayList(), "请求失败", _page_load - 1, false,null)
                }
            }else {
                _obj as TeacherStudySourceMaterialListModel
                if(_obj.msg != null && _obj.msg.obj!=null && _obj.msg.obj.list != null && _obj.msg.obj.list.size > 0) {
                    uiThread {
                        _view._get_teacher_study_source_material_list(true, interfaceName, _obj.msg.obj.list, "请求成功", _page_load, false,null)
                    }
                }else {
                    uiThread {
                        // An empty page rolls the page number back to _page in the same way as a
                        // failed request.
                        _view._get_teacher_study_source_material_list(false, interfaceName, ArrayList(), "数据为空", _page_load -1, false,null)
                    }
                }
            }
        }
    }

}
