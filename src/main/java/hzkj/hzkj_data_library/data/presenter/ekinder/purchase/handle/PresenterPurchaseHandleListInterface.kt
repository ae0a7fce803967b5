/*
 * Contract for refreshing or paging through a purchase instance's task list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.purchase.handle

interface PresenterPurchaseHandleListInterface {

    fun _get_purchase_handle_list_refresh(_purchase_inst_id : Int)
    fun _get_purchase_handle_list_load(_purchase_inst_id : Int, _page: Int)

}
