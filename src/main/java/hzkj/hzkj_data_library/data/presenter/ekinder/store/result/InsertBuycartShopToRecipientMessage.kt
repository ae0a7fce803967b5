/*
 * Tells the view that the server refused to add cart goods to a pick order, passing success false
 * and the server's message text.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

internal class InsertBuycartShopToRecipientMessage(
        private val task: InsertBuycartShopToRecipientTask,
        private val result: Any
) : (PresenterHzStoreResultImpl) -> Unit {

    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        // When msg or its message is null, the view receives an empty string.
        task.presenter.get_view()._get_base_result(false, "/api/storage/addPickAppFromCardAjax", (result as ResultModel).msg?.message ?: "", null)
    }

}
