/*
 * Declares the callback for a teacher study material list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.teachstudy

import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudySourceMaterialListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTeacherStudyMaterialInterface {

    /**
     * This uses the same element type as ViewTeacherStudySourceMaterialListInterface but a
     * distinct method name, so one class can implement both.
     */
    fun _get_teacher_study_material_list(_result:Boolean,_interface_name:String,
                                       _model: ArrayList<TeacherStudySourceMaterialListModel.MsgModel.ObjModel.ListModel>,_error:String,
                                       _page:Int?, _refresh:Boolean?, _other:HashMap<String,Any?>?)
}
