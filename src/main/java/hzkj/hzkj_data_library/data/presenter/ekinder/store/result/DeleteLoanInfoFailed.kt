/*
 * Reports a failed delete-lending-application request to the view as an unsuccessful result, with
 * the endpoint path and a fixed failure message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

/**
 * {@link DeleteLoanInfoTask} 中远程请求失败时的界面回调
 */
class DeleteLoanInfoFailed(private val outer: DeleteLoanInfoTask): (PresenterHzStoreResultImpl) -> Unit {

    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        // Ignores the invoked presenter argument and reaches the view through the outer task's
        // presenter instead.
        outer.presenter._view._get_base_result(false,
                "/api/storage/deleteLendAppAjax",
                "请求失败",
                null)
    }
}
