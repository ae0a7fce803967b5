package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info

/**
 * 获取缺勤信息(presenter层)
 */
interface PresenterSicknessHolidayInfoInterface {
    /**
     * 获取缺勤信息
     * @param _class_id 班级id
     * @param _date 日期
     */
    fun _get_sickness_holiday_info(_class_id: String?, _date: String?)
}
