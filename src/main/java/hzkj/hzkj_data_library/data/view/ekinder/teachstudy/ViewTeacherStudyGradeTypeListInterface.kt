/*
 * Declares the callback for a teacher study grade type list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.teachstudy

import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyGradeTypeListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTeacherStudyGradeTypeListInterface {

    /**
     * Elements are ObjModel itself rather than a nested ListModel; no parameter has a default, so
     * all seven must be passed.
     */
    fun _get_teacher_study_grade_type_list(_result:Boolean,_interface_name:String,
                                        _model: ArrayList<TeacherStudyGradeTypeListModel.MsgModel.ObjModel>,_error:String,
                                        _page:Int?, _refresh:Boolean?, _other:HashMap<String,Any?>?)
}
