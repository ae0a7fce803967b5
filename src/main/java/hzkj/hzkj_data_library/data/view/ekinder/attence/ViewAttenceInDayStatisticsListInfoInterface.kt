/*
 * Declares one method that delivers a single nullable AttenceInDayStatisticsListInfoModel ObjModel
 * with a nullable error. It takes no page or refresh arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.attence

import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInDayStatisticsListInfoModel

/**
 * Describe: 自助考勤人员详情
 */
interface ViewAttenceInDayStatisticsListInfoInterface {

    fun _get_attence_in_day_statistics_list_info(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: AttenceInDayStatisticsListInfoModel.MsgModel.ObjModel?,//返回的model,
        _error: String?//请求出错的错误信息
    )

}
