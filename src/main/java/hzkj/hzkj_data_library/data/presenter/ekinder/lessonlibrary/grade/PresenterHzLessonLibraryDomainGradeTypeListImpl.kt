/*
 * Fetches the grade-type list for the current branch on a background thread and reports the
 * outcome to the view on the UI thread. The presenter builds a parameter map, calls the
 * lesson-library model, then sorts the result into failed, empty or successful. Each outcome makes
 * exactly one view callback, with an empty list when it fails or is empty.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.grade

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_lesson_library_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.data.model.ekinder.lessonlibrary.ModelLessonLibraryInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainGradeTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzLessonLibraryDomainGradeTypeListImpl(_view: ViewLessonLibraryDomainGradeTypeListInterface) : PresenterLessonLibraryDomainGradeTypeListInterface{

    val _view:ViewLessonLibraryDomainGradeTypeListInterface = _view

    override fun _get_lesson_library_domain_grade_type_list() {
        doAsync {
            val mlli:ModelLessonLibraryInterface = get_model_lesson_library_hz()
            // The path is sent to the model as "_interface_name" and is also passed back in every
            // callback, so the view can tell which request answered.
            val interface_name = "/api/theme/selectGradeTypeList"
            // Missing context or branch id falls back to "0"
            val params = mapOf(
                Pair("_interface_name",interface_name),
                Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0"))
            val result = mlli._get_lesson_library_domain_grade_type_list(params)
            // A null result from the model is reported as a request failure.
            if(result == null){
                val message = "请求失败"
                uiThread {
                    _view._get_lesson_library_domain_grade_type_list(false,interface_name,ArrayList(),message,1,true,null)
                }
            } else {
                val model_lesson_library_domain_grade_type_list = result as LessonLibraryDomainGradeTypeListModel
                // The checks short-circuit in this order, so msg.obj is never read when msg is
                // null; a null or zero-size list counts as empty.
                if(model_lesson_library_domain_grade_type_list.msg == null || model_lesson_library_domain_grade_type_list.msg.obj == null || model_lesson_library_domain_grade_type_list.msg.obj.size == 0){
                    val message = "数据为空"
                    uiThread {
                        _view._get_lesson_library_domain_grade_type_list(false,interface_name,ArrayList(),message,1,true,null)
                    }
                } else {
                    val message = "请求成功"
                    val temp_list = model_lesson_library_domain_grade_type_list.msg.obj
                    uiThread {
                        // All three branches pass the same trailing 1, true, null arguments; only
                        // the flag, the list and the message differ.
                        _view._get_lesson_library_domain_grade_type_list(true,interface_name,temp_list,message,1,true,null)
                    }
                }
            }
        }
    }

}
