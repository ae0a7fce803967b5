/*
 * Tells the view that adding cart goods to a lend order got no reply: success false, fixed failure
 * text, and no parameters.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

internal class InsertBuycartShopToLoanFailed(private val task: InsertBuycartShopToLoanTask) : (PresenterHzStoreResultImpl) -> Unit {

    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        task.presenter.get_view()._get_base_result(false, "/api/storage/addLendAppFromCardAjax", "请求失败", null)
    }

}
