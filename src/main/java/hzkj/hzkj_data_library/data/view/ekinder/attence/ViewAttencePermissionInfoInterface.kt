package hzkj.hzkj_data_library.data.view.ekinder.attence

/**
 * Describe: 获取考勤权限
 */
interface ViewAttencePermissionInfoInterface {

    /**
     * Permission is returned as a raw nullable String, not a model.
     */
    fun _get_attence_permission_info(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: String?,//返回的model,
        _error: String?//请求出错的错误信息
    )

}
