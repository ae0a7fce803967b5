/*
 * Routes base model requests to the object returned by get_cache_estimate(), passing the map, key
 * array and model through unchanged.
 */
package hzkj.hzkj_data_library.data.model.base

import hzkj.hzkj_data_library.base.global.get_cache_estimate

class ModelBaseEstimateImpl : ModelBaseInterface {
    override fun _get_base_object(
        _map: Map<String, Any>,
        _array: Array<String>,
        _model: Any,
        vararg _cache_type: Int
    ): Any? {
        // Only whether _cache_type has entries matters: passing 5, or 2 and 3, both forward the
        // fixed cache type 1.
        return if (_cache_type.isNotEmpty()) {
            get_cache_estimate()._bridg_object(_map, _array, _model, 1)
        } else {
            get_cache_estimate()._bridg_object(_map, _array, _model)
        }
    }

    override fun _get_base_result(_map: Map<String, Any>): Any? {
        return get_cache_estimate()._bridg_result(_map)
    }

}
