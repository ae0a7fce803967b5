/*
 * Declares the refresh and paged-load operations for a work-time handle task list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.handle

interface PresenterWorkTimeHandleListInterface {

    fun _get_work_time_handle_list_refresh(_work_inst_id: Int)

    fun _get_work_time_handle_list_load(_work_inst_id: Int, _page: Int)
}
