package hzkj.hzkj_data_library.data.view.sale.contact

import hzkj.hzkj_data_library.data.entity.sale.contact.ContactInfoModel

/**
 * Callback for contact info. The error comes before the model here, unlike the list callbacks, so
 * keep argument positions straight when implementing.
 */
interface ViewSaleContactInfoInterface {

    /**
     * 获取联系人/负责人信息 - 联系人/负责人信息接口
     *
     * @param _result 处理结果 true 处理成功 false 处理失败
     * @param _interface_name 接口名称
     * @param _error 错误信息
     * @param _model model
     */
    fun _get_contact_info(
        _result: Boolean,
        _interface_name: String?,
        _error: String?,
        _model: ContactInfoModel.MsgModel.ObjModel?
    )

}
