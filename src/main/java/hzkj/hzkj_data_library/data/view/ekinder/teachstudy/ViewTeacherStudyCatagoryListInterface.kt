/*
 * Declares the callback for a teacher study catagory list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.teachstudy

import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyCatagoryListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTeacherStudyCatagoryListInterface {

    /**
     * Elements are ObjModel directly, and _model cannot be null, so a list must be passed even
     * when _result is false.
     */
    fun _get_teacher_study_catagory_list(_result:Boolean,_interface_name:String,
                                          _model: ArrayList<TeacherStudyCatagoryListModel.MsgModel.ObjModel>,_error:String,
                                          _page:Int?, _refresh:Boolean?, _other:HashMap<String,Any?>?)
}
