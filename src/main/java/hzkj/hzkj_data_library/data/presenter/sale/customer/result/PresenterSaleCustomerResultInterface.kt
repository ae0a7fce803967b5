/*
 * Declares the customer actions a sale presenter exposes: inserting customer info and contacts,
 * and marking a customer online, special, or deleting the special mark, all by nullable string
 * arguments.
 */
package hzkj.hzkj_data_library.data.presenter.sale.customer.result

interface PresenterSaleCustomerResultInterface {
    fun _insert_customer_info(_kinder_json: String?, _major_json: String?, _contact_json: String?, _contact_count: String?)
    fun _insert_customer_contact(_customer_id: String?, _user_name: String?, _user_phone: String?, _user_department: String?, _user_job: String?)
    fun _insert_customer_online(_customer_id: String?)
    fun _insert_customer_special(_customer_id: String?)
    fun _insert_customer_special_delete(_customer_id: String?)
}
