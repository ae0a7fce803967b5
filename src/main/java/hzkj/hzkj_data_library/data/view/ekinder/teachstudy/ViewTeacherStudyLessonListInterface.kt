/*
 * Declares the callback for a teacher study lesson list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.teachstudy

import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyLessonListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTeacherStudyLessonListInterface {

    /**
     * Elements are the ListModel nested in ObjModel; _model is non-null, so a list must be passed
     * even when _result is false.
     */
    fun _get_teacher_study_lesson_list(_result:Boolean,_interface_name:String,
                                           _model: ArrayList<TeacherStudyLessonListModel.MsgModel.ObjModel.ListModel>,_error:String,
                                           _page:Int?, _refresh:Boolean?, _other:HashMap<String,Any?>?)
}
