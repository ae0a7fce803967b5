/*
 * Declares two department-list fetch operations: one unfiltered, one taking an optional type.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.department.list

interface PresenterDepartmentListInterface {
    //    获取部门列表信息
    fun _get_department_list()
    //    按类型查询部门列表信息，为空时查询全部
    fun _get_department_list(_type: String?)
}
