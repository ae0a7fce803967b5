package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.statistics.day

/**
 * InDay statistics list Info 考勤接口 - Presenter 接口
 */
interface PresenterAttenceInDayStatisticsListInfoInterface {
    /**
     * org_id may be null here, unlike the punch card number request.
     */
    fun _get_attence_in_day_statistics_list_info(_param_date : String, _param_org_id : String?);
}
