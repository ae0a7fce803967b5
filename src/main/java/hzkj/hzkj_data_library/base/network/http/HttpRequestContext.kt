/*
 * Hands out a new RequestJsonNormalImpl on each call through get_request_json_normal, so callers
 * never share one request object.
 */
package hzkj.hzkj_data_library.base.network.http

import hzkj.hzkj_data_library.base.network.http.json.RequestJsonNormalImpl

/**
 * 接口请求上下文
 */

//获取一般对象的JSON请求
@Synchronized
fun _get_json_normal(): HttpRequestInterface{
    return RequestJsonNormalImpl()
}

//获取一般对象的JSON请求
fun get_request_json_normal(): HttpRequestInterface{
    return _get_json_normal()
}
