/*
 * Sends a fixed failed result for updateLendOrderGoodsCntAjax to the owner's view, with no data.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

/**
 * 请求失败
 */
internal class UpdateShopToLoanInfoNoResult(private val owner: PresenterHzStoreResultImpl) : (PresenterHzStoreResultImpl) -> Unit {
    /**
     * Lets an UpdateShopToLoanInfoTask build this callback from its own presenter.
     */
    constructor(outer: UpdateShopToLoanInfoTask) : this(outer.presenter)

    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        // The presenter passed to invoke is unused; output goes through owner.
        owner.get_view()._get_base_result(false, "/api/storage/updateLendOrderGoodsCntAjax", "请求失败", null)
    }
}
