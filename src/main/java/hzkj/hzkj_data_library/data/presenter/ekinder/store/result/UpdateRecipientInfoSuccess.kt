/*
 * Sends a fixed success result for updatePickAppAjax to the owner's view, with no data.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

/**
 * 请求成功
 */
internal class UpdateRecipientInfoSuccess(private val owner: PresenterHzStoreResultImpl) : (PresenterHzStoreResultImpl) -> Unit {
    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        // The presenter passed to invoke is unused; the view comes from owner.
        owner.get_view()._get_base_result(true, "/api/storage/updatePickAppAjax", "请求成功", null)
    }
}
