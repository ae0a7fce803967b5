/*
 * Implements ModelWorkTimeInterface by delegating every call to the object from get_cache(). The
 * four reads go through _bridg_object, each with a new instance of its matching entity model, so
 * no instance is shared between calls. The four writes (insert, update, delete and auditing) go
 * through _bridg_result with only the map.
 */
package hzkj.hzkj_data_library.data.model.ekinder.worktime

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeHandleListModel
import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeListModel
import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeTypeListModel

class ModelHzWorkTimeImpl : ModelWorkTimeInterface {

	/**
	 * _array is forwarded as given; the interface defaults it to an empty array when the caller
	 * leaves it out.
	 */
	override fun _get_work_time_type_list(_map: Map<String, Any>, _array: Array<String>): Any? {
		return get_cache()._bridg_object(_map,_array, WorkTimeTypeListModel())
	}

	override fun _get_work_time_handle_list(_map: Map<String, Any>, _array: Array<String>): Any? {
		return get_cache()._bridg_object(_map,_array,WorkTimeHandleListModel())
	}

	override fun _get_work_time_info(_map: Map<String, Any>): Any? {
		// This lookup takes no array parameter, so an empty array is passed in its place.
		return get_cache()._bridg_object(_map, arrayOf(),WorkTimeInfoModel())
	}

	override fun _get_work_time_list(_map: Map<String, Any>, _array: Array<String>): Any? {
		return get_cache()._bridg_object(_map,_array,WorkTimeListModel())
	}

	override fun _insert_work_time_model(_map: Map<String, Any>): Any? {
		return get_cache()._bridg_result(_map)
	}

	override fun _update_work_time_model(_map: Map<String, Any>): Any? {
		return get_cache()._bridg_result(_map)
	}

	override fun _delete_work_time_model(_map: Map<String, Any>): Any? {
		return get_cache()._bridg_result(_map)
	}

	override fun _auditing_work_time_model(_map: Map<String, Any>): Any? {
		return get_cache()._bridg_result(_map)
	}

}
