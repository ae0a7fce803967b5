/*
 * Declares one method that delivers a single nullable AttencePunchCardNumberInfoModel ObjModel
 * with a nullable error. It takes no paging arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.attence

import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttencePunchCardNumberInfoModel

/**
 * Describe: 考勤数据统计
 */
interface ViewAttencePunchCardNumberInfoInterface {

    fun _get_attence_punch_card_number_info(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: AttencePunchCardNumberInfoModel.MsgModel.ObjModel?,//返回的model,
        _error: String?//请求出错的错误信息
    )

}
