/*
 * Contract for requesting the schedule list of one customer by id.
 */
package hzkj.hzkj_data_library.data.presenter.sale.customer.list

interface PresenterSaleCustomerScheduleListInterface{
    fun _get_customer_schedule_list(_customer_id: String?)
}
