/*
 * Reports a server refusal of a lend-order count change to the view, using the reply's message as
 * the text.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

/**
 * 服务器错误
 */
internal class UpdateShopToLoanInfoFailure(private val owner: PresenterHzStoreResultImpl, private val result: Any) : (PresenterHzStoreResultImpl) -> Unit {
    /**
     * Lets the task build this callback from itself; only the task's presenter and the reply are
     * kept.
     */
    constructor(outer: UpdateShopToLoanInfoTask, result: Any) : this(outer.presenter, result)

    /**
     * Shows the server's own message. The result must be a ResultModel, or the cast throws here on
     * the main thread.
     */
    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        // A null msg or a null message becomes an empty string, so the view never receives a null
        // text.
        owner.get_view()._get_base_result(false, "/api/storage/updateLendOrderGoodsCntAjax", (result as ResultModel).msg?.message ?: "", null)
    }
}

