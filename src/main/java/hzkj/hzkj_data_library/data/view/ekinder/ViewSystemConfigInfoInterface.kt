/*
 * Declares one method that delivers a request outcome with a nullable
 * AttenceOutPermissionInfoModel.MsgModel. ViewAttenceOutPermissionInfoInterface uses the same
 * model type.
 */
package hzkj.hzkj_data_library.data.view.ekinder

import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceOutPermissionInfoModel

/**
 * Describe: 获取人脸认证和GPS设置
 */
interface ViewSystemConfigInfoInterface {

    fun _get_system_config_info(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: AttenceOutPermissionInfoModel.MsgModel?,//返回的model,
        _error: String?//请求出错的错误信息
    )

}
