/*
 * Declares the two list calls a contract-list presenter offers: refresh, which restarts at the
 * first page, and load, which fetches the next page. Both take the same twelve nullable filters in
 * the same order, which the implementation sends as request fields.
 */
package hzkj.hzkj_data_library.data.presenter.sale.agreement

interface PresenterSaleAgreementListInterface {
    fun _get_agreement_list_refresh(
            _user_id:String?,
            _page_type:String?,
            _search_key:String?,
            _agreement_type:String?,
            _agreement_state:String?,
            _agreement_owner:String?,
            _agreement_create_time_min:String?,
            _agreement_create_time_max:String?,
            _amt_time_min:String?,
            _amt_time_max:String?,
            _agreement_money_min:String?,
            _agreement_money_max:String?
    )
    /**
     * _page is the last page the view already holds, not the one to fetch.
     */
    fun _get_agreement_list_load(
            _user_id:String?,
            _page_type:String?,
            _search_key:String?,
            _agreement_type:String?,
            _agreement_state:String?,
            _agreement_owner:String?,
            _agreement_create_time_min:String?,
            _agreement_create_time_max:String?,
            _amt_time_min:String?,
            _amt_time_max:String?,
            _agreement_money_min:String?,
            _agreement_money_max:String?,
            _page:Int
    )
}
