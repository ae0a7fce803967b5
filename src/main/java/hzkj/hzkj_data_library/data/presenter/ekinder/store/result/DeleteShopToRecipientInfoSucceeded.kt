/*
 * Tells the view that a pick-order goods deletion succeeded, with fixed success text and no
 * parameter map, because no server data is needed.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

internal class DeleteShopToRecipientInfoSucceeded(private val task: DeleteShopToRecipientInfoTask) : (PresenterHzStoreResultImpl) -> Unit {

    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        task.presenter.get_view()._get_base_result(true, "/api/storage/deletePickOrderGoodsAjax", "请求成功", null)
    }

}
