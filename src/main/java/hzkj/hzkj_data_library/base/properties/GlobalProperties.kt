/*
 * Loads three property files from the app assets into cached Properties objects and reads endpoint
 * keys from them. Base URLs are built from the stored kinder http and domain parts. Each
 * _get_*_properties call replaces its cache with a new Properties before loading. The key lookups
 * load a file only while its cache is still null.
 */
package hzkj.hzkj_data_library.base.properties

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.user.get_kinder_domain
import hzkj.hzkj_data_library.base.user.get_kinder_http

import java.util.Properties

 var _hz_properties: Properties? = null //接口管理文件
 var _sale_properties: Properties? = null //销售接口管理文件
 var _estimate_properties: Properties? = null //估价接口管理文件


/**
 * 获得配置文件
 */
fun _get_hz_properties(): Properties? {
    _hz_properties = Properties()
    try{
        get_app_context()?.assets?.open("HzInterfaceManifest").also {
            // With no context or no asset, the stream is null or open throws. The exception is
            // swallowed and an empty, non-null Properties stays cached, so later lookups return
            // null without retrying.
            _hz_properties !!.load(it)
        }
    }
    catch (exception: Exception){

    }
    return _hz_properties
}
/**
 * 获得配置文件
 */
fun _get_sale_properties(): Properties?{
    _sale_properties = Properties()
    try{
        get_app_context()?.assets?.open("SaleInterfaceManifest").also {
            _sale_properties!!.load(it)
        }
    }
    catch (exception: Exception){

    }
    return _sale_properties
}
/**
 * 获得配置文件
 */
fun _get_estimate_properties(): Properties?{
    _estimate_properties = Properties()
    try{
        get_app_context()?.assets?.open("EstimateInterfaceManifest").also {
            _estimate_properties!!.load(it)
        }
    }
    catch (exception: Exception){

    }
    return _estimate_properties
}

/**
 * 获得后台接口
 */
fun _get_hz_interface(_key: String): String?{

    if(_hz_properties === null){
        _get_hz_properties()
    }

    return _hz_properties?.getProperty(_key)
}
/**
 * 获得销售后台接口
 */
fun _get_sale_interface(_key: String): String?{

    if(_sale_properties === null){
        _get_sale_properties()
    }

    return _sale_properties?.getProperty(_key)
}
/**
 * 获得估价后台接口
 */
fun _get_estimate_interface(_key: String): String?{

    if(_estimate_properties === null){
        _get_estimate_properties()
    }

    return _estimate_properties?.getProperty(_key)
}
/**
 * 设置估价接口
 */
fun _set_estimate_interface(_key: String, _value: String): Any?{

    if(_estimate_properties === null){
        _get_estimate_properties()
    }

    // setProperty returns the previous value or null. The change lives only in memory, and a later
    // _get_estimate_properties call reloads the asset and drops it.
    return _estimate_properties?.setProperty(_key, _value)
}

/**
 * 获取请求地址
 */
fun _get_hz_kinder_domain_url(): String?{

    // Kotlin writes a null part as the text null, so the result is never null.
    return (get_app_context()?.get_kinder_http() + get_app_context()?.get_kinder_domain())
}
/**
 * 获取销售端请求地址
 */
fun _get_sale_kinder_domain_url(): String?{

    return (get_app_context()?.get_kinder_http() + get_app_context()?.get_kinder_domain())
}
/**
 * 获取socket地址
 */
fun _get_socket_url(): String?{
    if(_hz_properties === null){
        _get_hz_properties()
    }

    return _hz_properties?.getProperty("_socket_release_url")
}
