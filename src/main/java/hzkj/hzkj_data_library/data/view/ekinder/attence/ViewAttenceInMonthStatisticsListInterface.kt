/*
 * Declares one method that takes the same paging arguments as the list interfaces.
 */
package hzkj.hzkj_data_library.data.view.ekinder.attence

import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInMonthStatisticsListModel

import java.util.HashMap

/**
 * Describe: 自助考勤个人按月统计列表
 */
interface ViewAttenceInMonthStatisticsListInterface {

    /**
     * _model is a single nullable ObjModel, not an ArrayList, even though page and refresh values
     * are passed alongside it.
     */
    fun _get_attence_in_month_statistics_list(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: AttenceInMonthStatisticsListModel.MsgModel.ObjModel?,//返回的model,
        _error: String?,//请求出错的错误信息
        _page: Int?,//获取分页列表时的返回的page
        _refresh: Boolean?,//是否为下拉刷新
        _other: HashMap<String, Any>?//其它需要返回的参数
    )

}
