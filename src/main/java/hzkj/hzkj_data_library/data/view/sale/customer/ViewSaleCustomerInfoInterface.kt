package hzkj.hzkj_data_library.data.view.sale.customer

import hzkj.hzkj_data_library.data.entity.sale.customer.CustomerInfoModel

/**
 * Callback for customer info. The online flag is non-null and tells whether the model holds online
 * data, while the model itself may be null.
 */
interface ViewSaleCustomerInfoInterface {

    /**
     * 获取客户信息 - 客户信息接口
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _interface_name 接口名称
     * @param _error 错误信息
     * @param _online model是否为线上数据
     * @param _model model
     */
    fun _get_customer_info(
        _result: Boolean,
        _interface_name: String?,
        _error: String?,
        _online: Boolean,
        _model: CustomerInfoModel.MsgModel.ObjModel?
    )

}
