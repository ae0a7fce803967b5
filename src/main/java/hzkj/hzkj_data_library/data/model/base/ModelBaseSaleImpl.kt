/*
 * Forwards base object and result requests to get_cache_sale(), otherwise matching the kinder and
 * estimate variants line for line.
 */
package hzkj.hzkj_data_library.data.model.base

import hzkj.hzkj_data_library.base.global.get_cache_sale

class ModelBaseSaleImpl : ModelBaseInterface {
    override fun _get_base_object(
        _map: Map<String, Any>,
        _array: Array<String>,
        _model: Any,
        vararg _cache_type: Int
    ): Any? {
        // Any non-empty _cache_type becomes the literal 1, whatever values it holds; an empty one
        // makes the three-argument call.
        return if (_cache_type.isNotEmpty()) {
            get_cache_sale()._bridg_object(_map, _array, _model, 1)
        } else {
            get_cache_sale()._bridg_object(_map, _array, _model)
        }
    }

    override fun _get_base_result(_map: Map<String, Any>): Any? {
        return get_cache_sale()._bridg_result(_map)
    }
}
