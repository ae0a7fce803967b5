/*
 * Fetches a paged list of teacher study materials on a background thread and hands the result to
 * the view on the UI thread. Both methods build the same filter JSON and request map for
 * _get_base_object. The refresh path always asks for page 1, while the load path asks for the page
 * after the one it is given. Each call ends in exactly one view callback: a failure for a null
 * result, a failure for a null or empty list, or a success carrying the list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudySourceMaterialListModel
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyMaterialInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class PresenterHzTeacherStudyMaterialImpl(val _view : ViewTeacherStudyMaterialInterface) : PresenterTeacherStudyMaterialInterface{
    /**
     * Sent as the request's interface name and also passed back to the view in every callback.
     */
    val interfaceName : String = "/api/hbtheme/selectMaterialList"

    override fun _get_teacher_study_material_list_refresh(_sector_id : String?, _purpose: String?, _search_key: String?) {
        doAsync {
            // Null filter arguments become empty strings, so the JSON always holds all three keys.
            val _mObj = mapOf(
                    "title" to _search_key.orEmpty(),
                    "sector_id" to _sector_id.orEmpty(),
                    "purpose" to _purpose.orEmpty()
            )
            // The filters travel as one JSON string under the key mObj, next to the paging fields.
            val _json = JSONObject(_mObj).toString()
            // branch_id falls back to "0" when no app context is available.
            val   _base_object    = get_model_kinder_base()._get_base_object(mapOf<String, Any>(
                    "_interface_name" to interfaceName,
                    "pageNo" to 1 ,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to   (get_app_context()?.run { get_branch_id(this) } ?: "0"),
                    "mObj" to _json
            ),arrayOf(),TeacherStudySourceMaterialListModel())

            // A null result from _get_base_object is reported to the view as a failure with an
            // empty list.
            if(_base_object == null){
                uiThread {
                    // The sixth argument is true in every refresh callback and false in every load
                    // callback, and a refresh always reports page 1.
                    _view._get_teacher_study_material_list(false,interfaceName, arrayListOf(),"请求失败",1,true,null)
                }
            }else{
                // A non-null result is cast to the model type passed in, and the cast throws if
                // some other type comes back.
                val _module : TeacherStudySourceMaterialListModel = _base_object as TeacherStudySourceMaterialListModel
                // A missing msg, obj or list is treated the same as an empty list.
                if(_module.msg?.obj?.list== null || _module.msg!!.obj.list.isEmpty()){
                    uiThread {
                        _view._get_teacher_study_material_list(false,interfaceName, arrayListOf(),"数据为空",1,true,null)
                    }
                }else{
                    uiThread {
                        _view._get_teacher_study_material_list(true,interfaceName, _module.msg!!.obj.list,"请求成功",1,true,null)
                    }
                }
            }
        }
    }

    override fun _get_teacher_study_material_list_load(_sector_id : String?, _purpose: String?, _search_key: String?, _page: Int) {
        // For example, _page 2 requests pageNo 3. A success then reports page 3, while a failure
        // or empty data reports page 2.
        val _now_page = _page +1
        doAsync{
            val _mObj = mapOf(
                    "title" to _search_key.orEmpty(),
                    "sector_id" to _sector_id.orEmpty(),
                    "purpose" to _purpose.orEmpty()
            )
            val _json = JSONObject(_mObj).toString()
            val   _base_object    = get_model_kinder_base()._get_base_object(mapOf<String, Any>(
                    "_interface_name" to interfaceName ,
                    "pageNo" to _now_page ,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to   (get_app_context()?.run { get_branch_id(this) } ?: "0"),
                    "mObj" to _json
            ),arrayOf(),TeacherStudySourceMaterialListModel())

            // on failure or empty data the view keeps the previous page number
            if(_base_object == null){
                uiThread {
                    _view._get_teacher_study_material_list(false,interfaceName, arrayListOf(),"请求失败",_now_page-1,false,null)
                }
            }else{
                val _module : TeacherStudySourceMaterialListModel = _base_object as TeacherStudySourceMaterialListModel
                if(_module.msg?.obj?.list== null || _module.msg!!.obj.list.isEmpty()){
                    uiThread {
                        _view._get_teacher_study_material_list(false,interfaceName, arrayListOf(),"数据为空",_now_page-1,false,null)
                    }
                }else{
                    uiThread {
                        // Only this branch reports the newly requested page number.
                        _view._get_teacher_study_material_list(true,interfaceName, _module.msg!!.obj.list,"请求成功",_now_page,false,null)
                    }
                }
            }
        }
    }

}
