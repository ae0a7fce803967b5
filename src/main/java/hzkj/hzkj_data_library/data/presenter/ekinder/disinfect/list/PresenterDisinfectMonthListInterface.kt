/*
 * Declares the monthly disinfection schedule request for one term id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectMonthListInterface {
    /**
     * 获取消毒排班月列表
     */
    fun _get_disinfect_month_list(_term_id: String)
}
