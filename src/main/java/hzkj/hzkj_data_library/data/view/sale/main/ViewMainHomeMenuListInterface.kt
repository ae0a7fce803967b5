package hzkj.hzkj_data_library.data.view.sale.main

import hzkj.hzkj_data_library.data.entity.sale.main.MainHomeMenuListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for the home menu list. Model, page, refresh flag and extra map are nullable, so
 * implementations should null-check them.
 */
interface ViewMainHomeMenuListInterface {

    /**
     * 获取首页菜单列表 - 首页菜单列表接口
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _error 错误信息
     * @param _model model
     * @param _page 当前页码
     * @param _refresh model是否需要刷新
     */
    fun _get_main_menu_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<MainHomeMenuListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )

}
