/*
 * Declares one method that delivers a nullable AttenceOutPermissionInfoModel.MsgModel with a
 * nullable error. ViewSystemConfigInfoInterface shares this model type.
 */
package hzkj.hzkj_data_library.data.view.ekinder.attence

import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceOutPermissionInfoModel

/**
 * Describe: 获取外勤考勤权限
 */
interface ViewAttenceOutPermissionInfoInterface {

    fun _get_attence_out_permission_info(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: AttenceOutPermissionInfoModel.MsgModel?,//返回的model,
        _error: String?//请求出错的错误信息
    )

}
