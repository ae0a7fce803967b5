package hzkj.hzkj_data_library.data.view.ekinder.workstatistics

import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsStudyInfoModel

/**工作统计学习情况的数据回调**/
interface ViewWorkstatisticsStudyInfoInterface {

    /**
     * entity is null when _result is false; message then says why.
     */
    fun _get_work_statistics_study_info(_result: Boolean, _interface_name: String, entity: WorkStatisticsStudyInfoModel.ObjModel?, message: String)
}
