/*
 * Fetches all classes for a term from the kindergarten backend on a background thread, then
 * reports to the view on the UI thread. A null or empty reply sends an empty list with a failure
 * message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.grade.list

import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeClassListModel
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeClassListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzGradeClassListImpl(val _view:ViewGradeClassListInterface): PresenterGradeClassListInterface {

    override fun _get_grade_class_list(_term_id: String) {
        doAsync {
            val mbi= get_model_kinder_base()
            // The endpoint travels in the map under _interface_name, and a null user or branch id
            // is sent as "0".
            val _json= mbi._get_base_object(mapOf(Pair("_interface_name","/api/pub/selectAllClasses"),
                    Pair("term_id",_term_id),
                    Pair("user_id",get_user_id()?:"0"),
                    Pair("branch_id",get_branch_id()?:"0"))
                    ,arrayOf<String>(),GradeClassListModel())
            if(_json==null){
                uiThread {
                    _view._get_grade_class_list(false,"/api/pub/selectAllClasses", ArrayList(),"请求失败",1,true, _other = null)
                }
            }else{
                // A missing msg, a missing obj or a zero-size obj all count as empty data, so the
                // success branch only ever passes a non-empty list.
                if((_json as GradeClassListModel).msg==null||_json.msg.obj==null||_json.msg.obj.size<=0){
                    uiThread {
                        _view._get_grade_class_list(false,"/api/pub/selectAllClasses", ArrayList(),"数据为空",1,true, _other = null)
                    }
                }else{
                    uiThread {
                        _view._get_grade_class_list(true,"/api/pub/selectAllClasses", _json.msg.obj,"请求成功",1,true, _other = null)
                    }
                }
            }
        }
    }
}
