package hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.list

/**
 * 统计-列表-学习
 */
interface PresenterWorkstatisticsStudyListInterface{

    /**
     * 刷新获取列表
     * @param _page_size 页码size
     */
    fun _get_work_statistics_study_list_refresh(_page_size:Int)
}
