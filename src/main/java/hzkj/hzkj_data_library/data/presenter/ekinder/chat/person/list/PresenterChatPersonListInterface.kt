/*
 * Contract for fetching a sendee's chat person list, either refreshed or loaded by page.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.list

interface PresenterChatPersonListInterface{
    fun _get_chat_person_list_refresh(_sendee_id:String?)
    fun _get_chat_person_list_load(_sendee_id:String?,_page:Int,_load_or_refresh: Boolean)
}
