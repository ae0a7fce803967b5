/*
 * Presenter contract for the user's loan and recipient lists: a refresh call, and a paged load
 * call with an optional status filter.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.mineloan

interface PresenterStoreMineLoanListInterface {
    fun _get_mine_loan_list_refresh(query_status:String?)
    fun _get_mine_loan_list_load(query_status:String?,_page:Int)
    fun _get_mine_recipient_list_refresh(query_status:String?)
    fun _get_mine_recipient_list_load(query_status:String?,_page:Int)
}
