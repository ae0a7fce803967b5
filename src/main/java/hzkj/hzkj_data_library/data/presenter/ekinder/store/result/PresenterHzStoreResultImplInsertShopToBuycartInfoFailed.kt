/*
 * Handles the UI-thread step of a failed add-to-cart call by reporting failure to the view with
 * fixed text and no data.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

internal class PresenterHzStoreResultImplInsertShopToBuycartInfoFailed(
    private val outer: PresenterHzStoreResultImplInsertShopToBuycartInfo):Function1<PresenterHzStoreResultImpl,Unit> {

    override fun invoke(target: PresenterHzStoreResultImpl) {
        val interface_name = "/api/storage/addCardGoodsAjax"
        outer.presenter._view._get_base_result(false,
            interface_name,"请求失败",null)
    }
}
