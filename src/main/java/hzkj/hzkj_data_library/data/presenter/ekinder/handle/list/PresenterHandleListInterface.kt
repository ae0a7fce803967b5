/*
 * Contract with a separate refresh call and page-load call for each of the two lists; load takes
 * the page number.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.handle.list

/*
 * 待处理与已处理 列表
 */
interface PresenterHandleListInterface {

    fun _get_handle_none_list_refresh()

    fun _get_handle_none_list_load(_page: Int)

    fun _get_handle_already_list_refresh()

    fun _get_handle_already_list_load(_page: Int)
}
