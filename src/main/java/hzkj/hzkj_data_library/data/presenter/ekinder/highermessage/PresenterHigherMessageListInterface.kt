/*
 * Contract to refresh the list, or to load a given page.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.highermessage

/*
 * 上级通报列表
 */
interface PresenterHigherMessageListInterface {

    fun _get_higher_message_list_refresh()

    fun _get_higher_message_list_load(_page: Int)
}
