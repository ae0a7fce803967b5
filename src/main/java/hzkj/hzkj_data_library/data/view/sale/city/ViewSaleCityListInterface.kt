package hzkj.hzkj_data_library.data.view.sale.city

import hzkj.hzkj_data_library.data.entity.sale.city.SaleCityListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Callback for the province, city and district list. Page, refresh flag and extra map are
 * nullable, so implementations should null-check them.
 */
interface ViewSaleCityListInterface {

    /**
     * 获取省/市/区/县列表 - 省/市/区/县列表接口
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _error 错误信息
     * @param _model model
     * @param _page 当前页码
     * @param _refresh model是否需要刷新
     */
    fun _get_sale_city_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<SaleCityListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?,
    )

}
