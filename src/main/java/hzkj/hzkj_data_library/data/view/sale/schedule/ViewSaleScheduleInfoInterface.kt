/*
 * Declares one callback for a schedule info result, with no paging arguments and the error text
 * placed before a nullable model.
 */
package hzkj.hzkj_data_library.data.view.sale.schedule

import hzkj.hzkj_data_library.data.entity.sale.main.MainScheduleInfoModel

interface ViewSaleScheduleInfoInterface {
    fun _get_schedule_info(_result : Boolean, _interface_name : String, _error : String, _model : MainScheduleInfoModel.MsgModel.ObjModel?)

}
