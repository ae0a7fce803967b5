/*
 * Tells the view that adding cart goods to a pick order got no reply: success false, fixed failure
 * text, and no parameter map.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

internal class InsertBuycartShopToRecipientFailed(private val task: InsertBuycartShopToRecipientTask) : (PresenterHzStoreResultImpl) -> Unit {

    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        task.presenter.get_view()._get_base_result(false, "/api/storage/addPickAppFromCardAjax", "请求失败", null)
    }

}
