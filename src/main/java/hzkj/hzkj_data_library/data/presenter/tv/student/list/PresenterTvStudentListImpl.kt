/*
 * Loads the current class's student list off the main thread and reports the outcome to the view
 * on the UI thread. The request names the selectStudentList interface and the class id. Exactly
 * one of three callbacks is delivered: request failed, success with the list, or empty data.
 */
package hzkj.hzkj_data_library.data.presenter.tv.student.list

import hzkj.hzkj_data_library.base.global.get_class_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.data.entity.tv.TvStudentListModel
import hzkj.hzkj_data_library.data.view.tv.student.ViewTvStudentListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterTvStudentListImpl( val _view : ViewTvStudentListInterface ) : PresenterTvStudentListInterface{
    /**
     * 获取学生列表
     */
    override fun _get_student_list() {
        doAsync {
            val mbi = get_model_kinder_base()
            // A null class id is sent as an empty string, not omitted.
            val o = mbi._get_base_object( mapOf(
                    Pair("_interface_name" , "/api/control/selectStudentList") ,
                    Pair("class_id" , get_class_id()?:"") )  , emptyArray<String>() , TvStudentListModel() )
            // A null result is reported as a failed request, and the view gets an empty list.
            if(o == null) {
                uiThread {
                    _view._get_tv_student_list(false ,"/api/control/selectStudentList" , ArrayList(),
                            "请求失败" , 1 , true , null )
                }
            }else{
                val model = o as TvStudentListModel
                // Success needs msg and obj both non-null and at least one student. A zero-length
                // list is reported as "数据为空" with success false.
                if(model.msg!=null && model.msg.obj!=null && model.msg.obj.size >0 ){
                    uiThread {
                        _view._get_tv_student_list(true, "/api/control/selectStudentList", model.msg.obj,
                            "请求成功", 1, true, null)
                    }
                }else{
                    uiThread {
                        _view._get_tv_student_list(
                            false, "/api/control/selectStudentList", ArrayList(),
                            "数据为空", 1, true, null
                        )
                    }
                }
            }
        }
    }
}
