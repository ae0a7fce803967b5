package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.punch

/**
 * punch card number Info 考勤接口 - Presenter 接口
 */
interface PresenterAttencePunchCardNumberInfoInterface {
    /**
     * Results come back through the view callback, not a return value; both arguments are sent as
     * given, with no default.
     */
    fun _get_attence_punch_card_number_info(_param_date : String, _param_org_id : String);
}
