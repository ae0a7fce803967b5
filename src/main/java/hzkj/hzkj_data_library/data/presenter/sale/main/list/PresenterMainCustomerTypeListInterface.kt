/*
 * Declares a request for the customer type list that takes no arguments.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.list

interface PresenterMainCustomerTypeListInterface
{
    fun _get_main_customer_type_list()
}
