package hzkj.hzkj_data_library.data.presenter.ekinder.statistics.result

/**
 * 用户统计信息请求
 **/
interface PresenterStatisticsResultInterface {
    /**
     * 存储用户功能统计信息
     * @param _fun_code {String}  功能名称
     * @param _remain_time {String}  功能使用时间
     */
    fun _insert_statistics_info(_fun_code: String, _remain_time: String)

    /**
     * 存储用户异常统计信息
     **/
    fun _insert_exception_info(_exception_type: String, _exception_name: String, _exception_info: String)
}
