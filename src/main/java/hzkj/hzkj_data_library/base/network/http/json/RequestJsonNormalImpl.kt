/*
 * Runs GET and form-encoded POST requests through HttpRequestUtil and returns the raw response
 * content, or null when the response is flagged as an error. Only failed POSTs are reported to
 * ExceptionHzUploadThread.
 */
package hzkj.hzkj_data_library.base.network.http.json

import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread

import org.json.JSONObject

import qqkj.qqkj_library.network.http.HttpRequestUtil
import qqkj.qqkj_library.network.param.HttpParamUtil

/**
 * 一般JSON对象请求
 */
class RequestJsonNormalImpl: HttpRequestInterface{
    @Synchronized
    override fun _get_object(_url: String?): Any?{
        // Connect and read timeouts are both set to 10000 before each request.
        var _http_model = HttpRequestUtil.getIns()
            .set_connect_time_out(10000)
            .set_read_time_out(10000)
            .get_http_get(_url, false)

        if(!_http_model._response_error){
            return _http_model._response_content
        }
        // A failed GET returns null and nothing is reported.
        return null
    }
    @Synchronized
    override fun _post_object(_url: String?, _map: Map<String, Any>): Any?{
        // The map is encoded by HttpParamUtil and sent as a form body.
        var _http_model = HttpRequestUtil.getIns()
            .set_connect_time_out(10000)
            .set_read_time_out(10000)
            .get_http_post(_url, HttpParamUtil.getIns().get_map_param(_map, true), "application/x-www-form-urlencoded", false)

        if(!_http_model._response_error){
            return _http_model._response_content
        }
        else{
            // The report holds the URL, the map as JSON, the response body and the error message.
            ExceptionHzUploadThread._add_data(
                "2",
                "接口异常",
                "请求路径：$_url" +
                        "\n请求参数：${JSONObject(_map).toString()}" +
                        "\n请求结果：${_http_model._response_content}" +
                        "\n异常：${_http_model._response_error_msg}"
            )
        }
        return null
    }
}
