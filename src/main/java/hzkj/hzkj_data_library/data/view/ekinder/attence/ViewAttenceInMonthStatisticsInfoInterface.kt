/*
 * Declares one method that delivers a single nullable AttenceInMonthStatisticsInfoModel ObjModel
 * with a nullable error. It takes no paging arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.attence

import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInMonthStatisticsInfoModel

/**
 * Describe: 个人按月统计
 */
interface ViewAttenceInMonthStatisticsInfoInterface {

    fun _get_attence_in_month_statistics_info(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: AttenceInMonthStatisticsInfoModel.MsgModel.ObjModel?,//返回的model,
        _error: String?//请求出错的错误信息
    )

}
