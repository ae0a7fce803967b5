/*
 * Tells the view the goods-count update failed, passing a fixed message and no data; the argument
 * is unused.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

class UpdateShopToRecipientInfoNoResult(val outer: UpdateShopToRecipientInfoTask) : (PresenterHzStoreResultImpl) -> Unit {
    override fun invoke(p1: PresenterHzStoreResultImpl) {

        outer.presenter.get_view()._get_base_result(false, "/api/storage/updatePickOrderGoodsCntAjax", "请求失败", null)

    }
}
