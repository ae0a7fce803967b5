/*
 * Declares the callback for a teacher study main list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.teachstudy

import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyMainListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTeacherStudyMainListInterface {

    /**
     * Elements are ObjModel directly; _other is a concrete HashMap, so a read-only Map must be
     * copied into one first.
     */
    fun _get_teacher_study_main_list(_result:Boolean,_interface_name:String,
                                          _model: ArrayList<TeacherStudyMainListModel.MsgModel.ObjModel>,_error:String,
                                          _page:Int?, _refresh:Boolean?, _other:HashMap<String,Any?>?)
}
