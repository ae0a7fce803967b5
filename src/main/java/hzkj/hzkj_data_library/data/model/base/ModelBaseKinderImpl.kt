/*
 * Same delegation as the estimate and sale variants, but backed by get_cache(), which the
 * announcement and attendance models also use.
 */
package hzkj.hzkj_data_library.data.model.base

import hzkj.hzkj_data_library.base.global.get_cache

class ModelBaseKinderImpl : ModelBaseInterface {

    override fun _get_base_object(
        _map: Map<String, Any>,
        _array: Array<String>,
        _model: Any,
        vararg _cache_type: Int
    ): Any? {
        // Presence alone selects cache type 1; an empty vararg makes the three-argument call
        // instead.
        return if (_cache_type.isNotEmpty()) {
            get_cache()._bridg_object(_map, _array, _model, 1)
        } else {
            get_cache()._bridg_object(_map, _array, _model)
        }
    }

    override fun _get_base_result(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

}
