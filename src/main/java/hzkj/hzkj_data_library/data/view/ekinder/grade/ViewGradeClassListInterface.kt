package hzkj.hzkj_data_library.data.view.ekinder.grade

import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeClassListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewGradeClassListInterface {
    /**
     * Items are ObjModel entries. _page and _refresh are nullable, and so is _other.
     */
    fun _get_grade_class_list(_result: Boolean, _interface_name: String, _model: ArrayList<GradeClassListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
