/*
 * Declares the two entry points a view calls to refresh, or load further pages of, a customer's
 * question list.
 */
package hzkj.hzkj_data_library.data.presenter.sale.question.list

interface PresenterSaleQuestionListInterface{

    fun _get_customer_question_list_refresh(_question_type:String?,_customer_id:String?)
    fun _get_customer_question_list_load(_question_type:String?,_customer_id:String?,_page:Int)
}
