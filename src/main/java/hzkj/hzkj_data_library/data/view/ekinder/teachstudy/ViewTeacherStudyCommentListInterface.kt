/*
 * Declares the callback for a teacher study comment list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.teachstudy

import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyCommentListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTeacherStudyCommentListInterface {

    /**
     * _other is a HashMap with nullable values, so implementers reading extras must check for both
     * missing keys and null values.
     */
    fun _get_teacher_study_comment_list(_result:Boolean,_interface_name:String,
                                          _model: ArrayList<TeacherStudyCommentListModel.MsgModel.ObjModel.ListModel>,_error:String,
                                          _page:Int?, _refresh:Boolean?, _other:HashMap<String,Any?>?)
}
