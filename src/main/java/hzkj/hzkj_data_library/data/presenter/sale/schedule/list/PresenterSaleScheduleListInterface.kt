/*
 * Declares a schedule-list request whose parameters may all be null.
 */
package hzkj.hzkj_data_library.data.presenter.sale.schedule.list

interface PresenterSaleScheduleListInterface {
    fun _get_schedule_list(_search_key: String?, _user_ids: String?, _start_date: String?, _status: String?)
}
