/*
 * Declares one request for the message contact list, filtered by a search key.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.list

interface PresenterMainMessageContactListInterface
{
    fun _get_main_message_contact_list(_search_key: String?)
}
