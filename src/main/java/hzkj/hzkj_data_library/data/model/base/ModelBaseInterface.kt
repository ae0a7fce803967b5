/*
 * Implemented by ModelBaseEstimateImpl, ModelBaseKinderImpl and ModelBaseSaleImpl, each forwarding
 * to its own cache accessor.
 */
package hzkj.hzkj_data_library.data.model.base

interface ModelBaseInterface {

    /**
     * 传入任意 _cache_type 时以缓存类型 1 获取对象
     */
    fun _get_base_object(
        _map: Map<String, Any>,
        _array: Array<String> = arrayOf(),
        _model: Any,
        vararg _cache_type: Int
    ): Any?

    fun _get_base_result(_map: Map<String, Any>): Any?
}
