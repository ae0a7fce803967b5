/*
 * Declares one list callback whose items are the ListModel entries nested in GradeFileListModel
 * ObjModel; the page, refresh flag and map may be null.
 */
package hzkj.hzkj_data_library.data.view.ekinder.grade

import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeFileListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewGradeFileListInterface {
    fun _get_grade_file_list(_result: Boolean, _interface_name: String, _model: ArrayList<GradeFileListModel.MsgModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
