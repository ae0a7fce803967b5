/*
 * Refresh fetches the first page, and load fetches the page after the one given.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.message.work.list

interface PresenterWorkMessageListInterface {
    fun _get_message_list_refresh()
    fun _get_message_list_load(_page: Int)
}
