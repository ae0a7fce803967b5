/*
 * Declares the weekly disinfection schedule request for one term id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectWeekListInterface {
    /**
     * 获取消毒排班周列表
     */
    fun _get_disinfect_week_list(_term_id: String)
}
