/*
 * Contract for bridges that post a request map, parse the reply, optionally cache it under one
 * shared store name, or clear it.
 */
package hzkj.hzkj_data_library.data.cache

interface CacheBridgInterface {

    fun _bridg_object (_map: Map<String, Any>, _interface_append: Array<out String>, _parse_object: Any, vararg _cache_type: Int): Any?

    fun _bridg_result(_map: Map<String, Any>): Any?

    fun _clear_cache(_interface_name: String, _interface_append: Array<out String>): Boolean?

    companion object{
        val _HZ_CACHE_GLOBAL_NAME = "HZ_DATA"
        val HZ_CACHE_GLOBAL_NAME get() = _HZ_CACHE_GLOBAL_NAME
    }
}
