/*
 * Declares one request for the major customer list, filtered by a search key.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.list

interface PresenterMainCustomerMajorListInterface
{
    fun _get_main_customer_major_list(_search_key: String?)
}
