/*
 * Declares one callback for a tv student list result: success flag, interface name, a non-null
 * list, error text, and nullable paging and extra arguments.
 */
package hzkj.hzkj_data_library.data.view.tv.student

import hzkj.hzkj_data_library.data.entity.tv.TvStudentListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTvStudentListInterface {
    fun _get_tv_student_list(_result : Boolean, _interface_name : String, _model : ArrayList<TvStudentListModel.MsgModel.ObjModel>, _error : String, _page : Int?, _refresh : Boolean?, _other : HashMap<String,Any?>?)

}
