/*
 * Tells the view that the server turned down a pick-order goods deletion, passing success false
 * and the server's own message text.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

internal class DeleteShopToRecipientInfoMessage(
        private val task: DeleteShopToRecipientInfoTask,
        private val result: Any
) : (PresenterHzStoreResultImpl) -> Unit {

    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        // When msg or its message is null, the view receives an empty string.
        task.presenter.get_view()._get_base_result(false, "/api/storage/deletePickOrderGoodsAjax", (result as ResultModel).msg?.message ?: "", null)
    }

}
