/*
 * Shows the view the server's refusal to move buy-cart goods into a pick application, using
 * msg.message as the text.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

/**
 * Main thread callback for a buy cart to pick application reply that arrived but was not successful.
 */
internal class PresenterHzStoreResultImplInsertBuycartShopToRecipientRejected(
    private val outer: PresenterHzStoreResultImplInsertBuycartShopToRecipient,
    private val result: Any?):Function1<PresenterHzStoreResultImpl,Unit> {

    /**
     * The result must be a ResultModel. The cast happens here on the main thread and throws for
     * any other type.
     */
    override fun invoke(target: PresenterHzStoreResultImpl) {
        val interface_name = "/api/storage/addPickAppFromCardAjax"
        // A reply without msg falls back to the fixed failure text.
        val msg = (result as ResultModel).msg
        // A refusal always reaches the view with success false and a null parameter map.
        outer.presenter._view._get_base_result(false,
            interface_name,if (msg == null) "请求失败" else msg.message,null)
    }
}
