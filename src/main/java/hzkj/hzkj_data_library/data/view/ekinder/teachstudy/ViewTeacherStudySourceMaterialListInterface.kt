/*
 * Declares the callback for a teacher study source material list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.teachstudy

import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudySourceMaterialListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTeacherStudySourceMaterialListInterface {

    /**
     * Elements are the ListModel nested in the ObjModel of TeacherStudySourceMaterialListModel;
     * _page and _refresh are nullable, so implementers must handle calls without paging.
     */
    fun _get_teacher_study_source_material_list(_result:Boolean,_interface_name:String,
                                           _model: ArrayList<TeacherStudySourceMaterialListModel.MsgModel.ObjModel.ListModel>,_error:String,
                                           _page:Int?, _refresh:Boolean?, _other:HashMap<String,Any?>?)
}
