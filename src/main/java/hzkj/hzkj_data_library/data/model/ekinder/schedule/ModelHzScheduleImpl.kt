/*
 * Handles schedule reads and writes through the object returned by get_cache(). The four queries
 * each pass a new empty entity model of the matching type to _bridg_object, together with the
 * request map and ordering array. Insert, update and delete pass only the request map to
 * _bridg_result. None of these methods is synchronized.
 */
package hzkj.hzkj_data_library.data.model.ekinder.schedule

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleHintModel
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleIfKinderModel
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleListModel

class ModelHzScheduleImpl : ModelScheduleInterface {
    override fun _get_schedule_has_kinder_info(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array, ScheduleIfKinderModel())
    }

    override fun _get_schedule_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array, ScheduleListModel())
    }

    override fun _get_schedule_hint_info(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array, ScheduleHintModel())
    }

    override fun _get_schedule_info(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array, ScheduleInfoModel())
    }

    /**
     * _bridg_result receives nothing but the map, so whatever tells insert, update and delete
     * apart must be inside it.
     */
    override fun _insert_schedule_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    override fun _update_schedule_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    override fun _delete_schedule_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

}
