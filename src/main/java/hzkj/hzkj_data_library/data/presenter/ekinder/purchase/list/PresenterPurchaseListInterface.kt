/*
 * Presenter contract for refreshing a purchase list or loading the page following _page.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.purchase.list

interface PresenterPurchaseListInterface {
    fun _get_purchase_list_refresh(_type: Int)
    fun _get_purchase_list_load(_type: Int, _page: Int)
}
