/*
 * Declares one callback for a tv teacher list result: success flag, interface name, a non-null
 * list, error text, and nullable paging and extra arguments.
 */
package hzkj.hzkj_data_library.data.view.tv.teacher

import hzkj.hzkj_data_library.data.entity.tv.TvTeacherListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTvTeacherListInterface {
    fun _get_tv_teacher_list(_result : Boolean, _interface_name : String, _model : ArrayList<TvTeacherListModel.MsgModel.ObjModel>, _error : String, _page : Int?, _refresh : Boolean?, _other : HashMap<String,Any?>?)

}
