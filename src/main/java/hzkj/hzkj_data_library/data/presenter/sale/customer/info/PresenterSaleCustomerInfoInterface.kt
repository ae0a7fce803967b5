/*
 * Contract for requesting one customer's detail record by its id.
 */
package hzkj.hzkj_data_library.data.presenter.sale.customer.info

interface PresenterSaleCustomerInfoInterface{
    fun _get_customer_info(_customer_id: String?)
}
