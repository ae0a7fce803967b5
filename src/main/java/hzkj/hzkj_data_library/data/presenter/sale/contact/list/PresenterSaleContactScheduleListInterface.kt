/*
 * Declares the refresh and next-page load calls for a contact's schedule list.
 */
package hzkj.hzkj_data_library.data.presenter.sale.contact.list

interface PresenterSaleContactScheduleListInterface {
    fun _get_contact_schedule_list_refresh(_contact_id: String?)
    fun _get_contact_schedule_list_load(_contact_id: String?, _page: Int)
}
