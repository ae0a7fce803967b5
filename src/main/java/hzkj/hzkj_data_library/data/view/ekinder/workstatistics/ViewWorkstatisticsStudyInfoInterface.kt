package hzkj.hzkj_data_library.data.view.ekinder.workstatistics

import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsStudyInfoModel

/**工作统计学习情况的数据回调**/
interface ViewWorkstatisticsStudyInfoInterface {

    /**
     * _model is a non-null ObjModel, so on failure read _result and _error rather than testing
     * _model.
     */
    fun _get_work_statistics_study_info(_result: Boolean, _interface_name: String, _model: WorkStatisticsStudyInfoModel.ObjModel, _error: String)
}
