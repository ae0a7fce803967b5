/*
 * Handles the UI-thread step of a refused add-to-cart call by reporting failure to the view with
 * the server's message text.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

internal class PresenterHzStoreResultImplInsertShopToBuycartInfoRejected(
    private val outer: PresenterHzStoreResultImplInsertShopToBuycartInfo,
    private val result: Any?):Function1<PresenterHzStoreResultImpl,Unit> {

    override fun invoke(target: PresenterHzStoreResultImpl) {
        val interface_name = "/api/storage/addCardGoodsAjax"
        // msg can be null here, as the success check upstream allows for.
        val msg = (result as ResultModel).msg
        // Falls back to the same text the Failed callback uses when the response carries no msg.
        outer.presenter._view._get_base_result(false,
            interface_name,if (msg == null) "请求失败" else msg.message,null)
    }
}
