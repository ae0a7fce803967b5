package hzkj.hzkj_data_library.data.view.ekinder.workstatistics

import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsScoreInfoModel

/**工作统计积分情况的数据回调**/
interface ViewWorkstatisticsScoreInfoInterface {

    /**
     * entity is null when _result is false; message then says why.
     */
    fun _get_work_statistics_score_info(_result: Boolean, _interface_name: String, entity: WorkStatisticsScoreInfoModel.ObjModel?, message: String)
}
