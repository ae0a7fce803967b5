/*
 * Single-method callback carrying a Boolean result and a nullable name, schedule-info object and
 * error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.schedule

import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleInfoModel

interface ViewScheduleInfoInterface {
    fun _get_schedule_info(_result: Boolean, _interface_name: String?, _model: ScheduleInfoModel.MsgModel.ObjModel?, _error: String?)
}
