/*
 * Reports a refused deletion of lend-order goods to the view. The text is the server's
 * msg.message, or an empty string when msg or its message is null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

/**
 * Runs on the UI thread and forwards the server's own message text to the view.
 */
internal class DeleteShopToLoanInfoMessage(
        private val task: DeleteShopToLoanInfoTask,
        private val result: Any
) : (PresenterHzStoreResultImpl) -> Unit {

    /**
     * The result must be a ResultModel, and the cast runs here on the main thread.
     */
    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        // Shows the server message, as the pick-order callback beside it does.
        task.presenter.get_view()._get_base_result(false, "/api/storage/deleteLendOrderGoodsAjax", (result as ResultModel).msg?.message ?: "", null)
    }

}
