/*
 * Single-method callback carrying a Boolean result and a nullable name, sickness-holiday object
 * and error text, without paging fields.
 */
package hzkj.hzkj_data_library.data.view.ekinder.sickness

import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessHolidayInfoModel

interface ViewSicknessHolidayInfoInterface {
    fun _get_sickness_holiday_info(_result: Boolean, _interface_name: String?, _model: SicknessHolidayInfoModel.MsgModel.ObjModel?, _error: String?)
}
