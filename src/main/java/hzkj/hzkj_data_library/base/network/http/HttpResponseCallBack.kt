package hzkj.hzkj_data_library.base.network.http

/**
 * Http请求回调
 */
interface HttpResponseCallBack{
    /**
     * 请求成功
     */
    fun success(obj: Any?)

    /**
     * 请求失败
     */
    fun fail(code: Int, error: String)
}
