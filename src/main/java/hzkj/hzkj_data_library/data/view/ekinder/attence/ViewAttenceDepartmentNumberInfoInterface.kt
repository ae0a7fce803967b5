/*
 * Declares one method that delivers a nullable AttenceDepartmentInfoModel ObjModel with a nullable
 * error. Unlike the list interfaces, it takes no paging parameters.
 */
package hzkj.hzkj_data_library.data.view.ekinder.attence

import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceDepartmentInfoModel

/**
 * Describe: 部门分组人数统计
 */
interface ViewAttenceDepartmentNumberInfoInterface {

    fun _get_attence_department_number_info(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: AttenceDepartmentInfoModel.MsgModel.ObjModel?,//返回的model,
        _error: String?//请求出错的错误信息
    )

}
