/*
 * Declares one callback that delivers a list of DepartmentListModel.MsgModel.ObjModel items, plus
 * optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.department

import hzkj.hzkj_data_library.data.entity.ekinder.department.DepartmentListModel

interface ViewDepartmentListInterface {
    /**
     * The list and _error are non-null, while the trailing arguments and the map's values may be
     * null.
     */
    fun _get_department_list(_result: Boolean, _interface_name: String, _model: ArrayList<DepartmentListModel.MsgModel.ObjModel>, _error: String,
                             _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
