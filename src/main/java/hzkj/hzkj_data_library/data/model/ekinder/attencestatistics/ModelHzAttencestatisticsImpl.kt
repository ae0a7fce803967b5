/*
 * Answers the attendance statistics queries by passing each call's map and array, plus a newly
 * built entity, to _bridg_object on the object that get_cache() returns.
 */
package hzkj.hzkj_data_library.data.model.ekinder.attencestatistics

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.attencestatistics.AttenceStatisticsKinderTypeListModel
import hzkj.hzkj_data_library.data.entity.ekinder.attencestatistics.AttenceStatisticsListModel

class ModelHzAttencestatisticsImpl:ModelAttenceStatisticsInterface
{
    override fun _get_attence_statistics_kinder_type_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        // Each call builds a fresh model instance, and whatever _bridg_object returns goes back to
        // the caller unchanged.
        return get_cache()._bridg_object(_map,_array,AttenceStatisticsKinderTypeListModel())
    }

    override fun _get_attence_statistics_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array,AttenceStatisticsListModel())
    }
}
