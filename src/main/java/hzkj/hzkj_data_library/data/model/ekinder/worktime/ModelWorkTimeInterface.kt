/*
 * Declares the work-time operations; the three list getters default their string array to empty,
 * so callers may pass only the map.
 */
package hzkj.hzkj_data_library.data.model.ekinder.worktime

interface ModelWorkTimeInterface {

	fun _get_work_time_type_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

	fun _get_work_time_handle_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

	fun _get_work_time_info(_map: Map<String, Any>): Any?

	fun _get_work_time_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

	fun _insert_work_time_model(_map: Map<String, Any>): Any?

	fun _update_work_time_model(_map: Map<String, Any>): Any?

	fun _delete_work_time_model(_map: Map<String, Any>): Any?

	fun _auditing_work_time_model(_map: Map<String, Any>): Any?


}
