package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info

/**
 * 获取疾病状态信息(presenter层)
 */
interface PresenterSicknessStatusInfoInterface {
    /**
     * 获取班级疾病状态信息
     * @param _class_id 班级id
     * @param _date 日期
     */
    fun _get_sickness_status_info(_class_id: String?, _date: String?)
}
