package hzkj.hzkj_data_library.data.view.sale.main

import hzkj.hzkj_data_library.data.entity.sale.main.MainHomeMenuHandleCountInfoModel

/**
 * Callback for home menu badge counts. It carries MsgModel rather than ObjModel, and the error
 * comes before the model.
 */
interface ViewMainHomeMenuHandleCountInfoInterface {

    /**
     * 获取首页菜单角标数量信息 - 首页菜单角标数量信息接口
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _interface_name 接口名称
     * @param _error 错误信息
     * @param _model model
     */
    fun _get_menu_handle_count(
        _result: Boolean,
        _interface_name: String?,
        _error: String?,
        _model: MainHomeMenuHandleCountInfoModel.MsgModel?
    )

}
