/*
 * Declares the refresh and paged load requests for the customer list. Both take the same filter
 * strings, and only load also takes a page number.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.list

interface PresenterMainCustomerListInterface
{
    fun _get_main_customer_list_refresh(_param_user_id: String?, _search_key: String?, _order_by: String?,
                                        _special: String?, _type: String?, _source: String?)
    fun _get_main_customer_list_load(_param_user_id: String?, _search_key: String?, _order_by: String?,
                                     _special: String?, _type: String?, _source: String?, _page: Int)
}
