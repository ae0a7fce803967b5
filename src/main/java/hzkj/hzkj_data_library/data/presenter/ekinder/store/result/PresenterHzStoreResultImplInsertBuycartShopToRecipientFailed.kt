/*
 * Tells the view that moving buy-cart goods into a pick application got no reply, with success
 * false, the fixed failure text and no data.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

/**
 * Main thread callback used when moving buy cart goods into a pick application produced no result.
 */
internal class PresenterHzStoreResultImplInsertBuycartShopToRecipientFailed(
    private val outer: PresenterHzStoreResultImplInsertBuycartShopToRecipient):Function1<PresenterHzStoreResultImpl,Unit> {

    override fun invoke(target: PresenterHzStoreResultImpl) {
        // Must match the endpoint the request used, because the view matches results by this path.
        val interface_name = "/api/storage/addPickAppFromCardAjax"
        outer.presenter._view._get_base_result(false,
            interface_name,"请求失败",null)
    }
}
