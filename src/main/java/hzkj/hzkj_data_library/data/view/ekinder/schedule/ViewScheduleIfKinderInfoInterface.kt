/*
 * Callback whose model is the ScheduleIfKinderModel MsgModel itself rather than a nested ObjModel,
 * with no paging fields.
 */
package hzkj.hzkj_data_library.data.view.ekinder.schedule

import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleIfKinderModel

interface ViewScheduleIfKinderInfoInterface {
    fun _get_schedule_kinder_info(
        _result: Boolean,
        _interface_name: String?,
        _model: ScheduleIfKinderModel.MsgModel?,
        _error: String?
    )
}
