/*
 * Presenter contract: refresh the first page or load the page after _page.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.list

interface PresenterWorkTimeListInterface {

    fun _get_work_time_list_refresh()
    fun _get_work_time_list_load(_page:Int)
}
