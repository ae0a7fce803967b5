/*
 * Declares one callback carrying work-statistics communication data as a nullable
 * MsgModel.ObjModel alongside status and error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.workstatistics

import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsTalkInfoModel

/**工作统计沟通情况的数据回调**/
interface ViewWorkstatisticsTalkInfoInterface {

    fun _get_work_statistics_talk_info(_result: Boolean, _interface_name: String, _model: WorkStatisticsTalkInfoModel.MsgModel.ObjModel?, _error: String)
}
