package hzkj.hzkj_data_library.data.view

import java.util.HashMap

/**
 * Describe: 返回object
 */
interface ViewBaseObjectInterface {

    /**
     * Generic callback whose model is untyped, so the receiver must cast it. The page and refresh
     * values apply only to paged list requests and may be null otherwise.
     */
    fun _get_base_model(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: Any?,//返回的object,
        _error: String?,//请求出错的错误信息
        _page: Int?,//获取分页列表时的返回的page
        _refresh: Boolean?,//是否为下拉刷新
        _other: HashMap<String, Any>//其它需要返回的参数
    )

}
