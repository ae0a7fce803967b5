/*
 * Declares the callback for a teacher study class lesson list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.teachstudy

import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyClassLessonListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTeacherStudyClassLessonListInterface {

    /**
     * Elements are the ListModel nested in ObjModel; _page and _refresh are nullable, so
     * implementers must handle calls without paging.
     */
    fun _get_teacher_study_class_lesson_list(_result:Boolean,_interface_name:String,
                                           _model: ArrayList<TeacherStudyClassLessonListModel.MsgModel.ObjModel.ListModel>,_error:String,
                                           _page:Int?, _refresh:Boolean?, _other:HashMap<String,Any?>?)
}
