/*
 * Answers the department list query by passing the map, the array and a new DepartmentListModel to
 * _bridg_object, and returns that result as it is.
 */
package hzkj.hzkj_data_library.data.model.ekinder.department

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.department.DepartmentListModel

class ModelHzDepartmentImpl : ModelDepartmentInterface{
    override fun _get_department_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array,DepartmentListModel())
    }
}
