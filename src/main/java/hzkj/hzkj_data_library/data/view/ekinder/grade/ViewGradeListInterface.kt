package hzkj.hzkj_data_library.data.view.ekinder.grade

import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewGradeListInterface {
    /**
     * Items are ObjModel entries. The list and _error are non-null, whatever _result is; _other may be null.
     */
    fun _get_grade_list(_result: Boolean, _interface_name: String, _model: ArrayList<GradeListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
