/*
 * Tells the view that a pick-order goods deletion got no reply: success false, fixed failure text,
 * and no parameter map.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

internal class DeleteShopToRecipientInfoFailed(private val task: DeleteShopToRecipientInfoTask) : (PresenterHzStoreResultImpl) -> Unit {

    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        task.presenter.get_view()._get_base_result(false, "/api/storage/deletePickOrderGoodsAjax", "请求失败", null)
    }

}
