/*
 * Declares one list callback that delivers GradeClassChildListModel ObjModel items with a Boolean
 * flag, an interface name, error text, and a nullable page, refresh flag and map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.grade

import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeClassChildListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewGradeClassChildListInterface {
    fun _get_grade_class_child_list(_result: Boolean, _interface_name: String, _model: ArrayList<GradeClassChildListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
