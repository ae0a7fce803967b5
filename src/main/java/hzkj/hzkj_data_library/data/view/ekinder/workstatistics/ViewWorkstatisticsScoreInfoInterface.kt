package hzkj.hzkj_data_library.data.view.ekinder.workstatistics

import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsScoreInfoModel

/**工作统计积分情况的数据回调**/
interface ViewWorkstatisticsScoreInfoInterface {

    /**
     * _model is non-null, so implementers need _result, not a null check, to tell failure apart.
     */
    fun _get_work_statistics_score_info(_result: Boolean, _interface_name: String, _model: WorkStatisticsScoreInfoModel.ObjModel, _error: String)
}
