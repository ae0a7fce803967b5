package hzkj.hzkj_data_library.base.network.http

/**
 * 请求代理
 */
interface HttpRequestInterface{

    /**
     * 获取请求url对象内容
     */
    fun _get_object(_url: String?): Any?

    /**
     * 获取请求url对象内容
     */
    fun _post_object(_url: String?, _map: Map<String, Any>): Any?

    companion object{
        // Paging defaults; page numbers start at 1 and the page-size ceiling is 9999.
        val _HZ_PAGE_NO = 1 //默认加载页码
        val _HZ_PAGE_SIZE = 30 //默认加载条数
        val _HZ_MAX_PAGE_SIZE = 9999 //最大加载条数
        // Callers also read them as HZ_PAGE_SIZE, get_HZ_PAGE_SIZE() and get_HZ_MAX_PAGE_SIZE(); the vals' own JVM
        // getters already bear the get_ names.
        val HZ_PAGE_SIZE get() = _HZ_PAGE_SIZE
        @JvmName("_read_HZ_PAGE_SIZE") fun get_HZ_PAGE_SIZE() = _HZ_PAGE_SIZE
        @JvmName("_read_HZ_MAX_PAGE_SIZE") fun get_HZ_MAX_PAGE_SIZE() = _HZ_MAX_PAGE_SIZE
    }
}
