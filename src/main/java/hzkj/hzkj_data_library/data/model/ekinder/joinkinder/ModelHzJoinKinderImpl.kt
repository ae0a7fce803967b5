/*
 * Serves the join-kinder operations through get_cache(). The three list reads (type, handle and
 * main list) and the info read each pass a freshly built entity of their own type to
 * _bridg_object. Insert, update, delete and auditing all call _bridg_result with the caller's map.
 */
package hzkj.hzkj_data_library.data.model.ekinder.joinkinder

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderHandleListModel
import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderListModel
import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderTypeListModel

class ModelHzJoinKinderImpl: ModelJoinKinderInterface {

    /**
     * In Kotlin an override cannot restate a default, so a caller that leaves out the array gets
     * the interface's arrayOf(), an empty array.
     */
    override fun _get_join_kinder_type_list(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map,_array,JoinKinderTypeListModel())
    }

    override fun _get_join_kinder_handle_list(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map,_array,JoinKinderHandleListModel())
    }

    override fun _get_join_kinder_info(_map: Map<String, Any>): Any? {
        // The info read has no array parameter and passes an empty array in its place.
        return get_cache()._bridg_object(_map,arrayOf(),JoinKinderInfoModel())
    }

    override fun _get_join_kinder_list(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map,_array,JoinKinderListModel())
    }

    override fun _insert_join_kinder_model(_map: Map<String, Any>): Any? {
        // Insert, update, delete and auditing have identical bodies, so callers must encode which
        // action they want inside the map.
        return get_cache()._bridg_result(_map)
    }

    override fun _update_join_kinder_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    override fun _delete_join_kinder_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    override fun _auditing_join_kinder_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

}
