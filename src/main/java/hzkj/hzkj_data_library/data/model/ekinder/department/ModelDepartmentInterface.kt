/*
 * Declares the department list query, whose optional string array is empty by default.
 */
package hzkj.hzkj_data_library.data.model.ekinder.department

interface ModelDepartmentInterface
{
    fun _get_department_list(_map:Map<String,Any>,_array:Array<String> = arrayOf()):Any?
}
