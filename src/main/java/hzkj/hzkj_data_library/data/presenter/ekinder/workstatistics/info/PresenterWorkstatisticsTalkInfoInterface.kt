package hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info

/**
 * 统计-信息-洽谈
 */
interface PresenterWorkstatisticsTalkInfoInterface{

    /**
     * 获取数据
     */
    fun _get_work_statistics_talk_info(_param_year:String?)
}
