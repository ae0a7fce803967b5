package hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info

/**
 * 统计-信息-评分
 */
interface PresenterWorkstatisticsScoreInfoInterface {

    /**
     * 获取数据
     */
    fun _get_work_statistics_score_info()
}
