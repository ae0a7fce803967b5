/*
 * Declares one callback for an attendance record, passing a nullable MsgModel.ObjModel with status
 * and error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.worktime

import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeInfoModel

/**考勤记录的数据回调**/
interface ViewWorkTimeInfoInterface {

    fun _get_work_time_info(_result: Boolean, _interface_name: String, _model: WorkTimeInfoModel.MsgModel.ObjModel?, _error: String)
}
