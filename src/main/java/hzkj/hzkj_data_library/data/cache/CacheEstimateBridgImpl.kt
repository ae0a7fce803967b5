/*
 * Posts requests for interfaces whose domain code comes from _get_estimate_interface and parses
 * the JSON replies. Each method first turns the interface name into a base URL through that code
 * and returns null for unknown codes. _bridg_object can save the parsed reply in local storage
 * under HZ_DATA and a cache name. It serves that saved copy when the request throws. _clear_cache
 * overwrites the same key with null, so callers must pass the same append parts used when saving.
 */
package hzkj.hzkj_data_library.data.cache

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_hzkj_local_data
import hzkj.hzkj_data_library.base.network.http.get_request_json_normal
import hzkj.hzkj_data_library.base.properties._get_estimate_interface
import hzkj.hzkj_data_library.base.properties._get_hz_kinder_domain_url
import hzkj.hzkj_data_library.data.entity.result.ResultModel

import qqkj.qqkj_library.network.parser.json.JsonUtil

class CacheEstimateBridgImpl : CacheBridgInterface {
    override fun _bridg_object (_map: Map<String, Any>, _interface_append: Array<out String>, _parse_object: Any, vararg _cache_type: Int): Any? {

        // getValue throws if the map has no _interface_name key; the whole map, that key included,
        // is also posted as the request body.
        val _interface_name = _map.getValue("_interface_name").toString()
        // The lookup yields a domain code: 10000 selects the release URL, 10001 the debug URL,
        // 10002 the kinder domain URL; any other code aborts before a request.
        val _interface_domain = _get_estimate_interface(_interface_name)
        val _request_url: String?

        when(_interface_domain){
            "10000"->{
                _request_url = _get_estimate_interface("_server_release_url")
            }
            "10001"->{
                _request_url = _get_estimate_interface("_server_debug_url")
            }
            "10002"->{
                // Code 10002 takes its base URL from the kinder domain, as in the other bridges.
                _request_url = _get_hz_kinder_domain_url()
            }
            else->{
                return null
            }
        }

        var _append = ""
        for((i, item) in _interface_append.withIndex()){
            _append += "_$item"
        }
        // Example: interface getList with append ["3", "a"] gives getList_3_a; an empty append
        // leaves just getList.
        val _cache_name = "$_interface_name$_append"

        try {
            val _result = get_request_json_normal()._post_object("$_request_url$_interface_name", _map)

            if(_result!=null){
                val _obj = JsonUtil.getIns()._get_json_to_object(_result.toString(), _parse_object)
                //缓存全局变量
                if(_cache_type.size==1){
                    // Caching runs only when exactly one cache type argument is passed; its value
                    // is ignored, and zero or several arguments skip caching.
                    get_app_context()?.let {
                        get_hzkj_local_data(it)?._save_object(_obj, CacheBridgInterface._HZ_CACHE_GLOBAL_NAME,_cache_name)
                    }
                }
                return _obj
            }else{
                return null
            }
        }catch (e: Exception){
            _hzkj_log("请求进入异常: ${e.message}")
            //开始读取缓存
            if(_cache_type.size==1){
                // Fallback for a failed request: with exactly one cache type, the object last
                // saved under this cache name is returned.
                get_app_context()?.let {
                    return get_hzkj_local_data(it)?._get_object(CacheBridgInterface._HZ_CACHE_GLOBAL_NAME, _cache_name)
                }
            }
            return null
        }
    }

    override fun _bridg_result(_map: Map<String, Any>): Any? {
        val _interface_name = _map.getValue("_interface_name").toString()
        val _interface_domain = _get_estimate_interface(_interface_name)
        val _request_url: String?

        when(_interface_domain){
            "10000"->{
                _request_url = _get_estimate_interface("_server_release_url")
            }
            "10001"->{
                _request_url = _get_estimate_interface("_server_debug_url")
            }
            "10002"->{
                _request_url = _get_hz_kinder_domain_url()
            }
            else->{
                return null
            }
        }

        val _result = get_request_json_normal()._post_object("$_request_url$_interface_name", _map)
        val _obj = JsonUtil.getIns()._get_json_to_object(_result.toString(), ResultModel())
        return _obj ?: null
    }

    override fun _clear_cache(_interface_name: String, _interface_append: Array<out String>): Boolean? {
        var _interface_name_temp = _interface_name
        var _append = ""
        for((i, item) in _interface_append.withIndex()){
            _append += "_$item"
        }
        _interface_append?.let {
            _interface_name_temp += _append
        }
        get_app_context()?.let {
            // Saving null under the rebuilt key clears the entry; the result of _save_object is
            // returned, or null when no context is available.
            get_hzkj_local_data(it)?._save_object(null, CacheBridgInterface._HZ_CACHE_GLOBAL_NAME, _interface_name_temp).let {
                return it
            }
        }

        return null
    }

}
