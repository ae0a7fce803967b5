/*
 * Sends a fixed failed result for updateCardGoodsCntAjax to the owner's view, with no data
 * attached.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

/**
 * 请求失败
 */
internal class UpdateShopToBuycartInfoNoResult(private val owner: PresenterHzStoreResultImpl) : (PresenterHzStoreResultImpl) -> Unit {
    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        // The presenter passed to invoke is unused; the view comes from owner.
        owner.get_view()._get_base_result(false, "/api/storage/updateCardGoodsCntAjax", "请求失败", null)
    }
}
