package hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info

/**
 * 统计-信息-学习
 */
interface PresenterWorkstatisticsStudyInfoInterface{

    /**
     * 获取数据
     */
    fun _get_work_statistics_study_info()
}
