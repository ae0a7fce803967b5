/*
 * Tells the view the add-to-cart request succeeded: a true result for the cart endpoint, with a
 * fixed message and a null payload.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

class InsertShopToBuycartInfoSucceeded(private val parent: InsertShopToBuycartInfoTask) : (PresenterHzStoreResultImpl) -> Unit
{

    override fun invoke(p1: PresenterHzStoreResultImpl)
    {
        parent.presenter.get_view()._get_base_result(
                true
                ,"/api/storage/addCardGoodsAjax"
                ,"请求成功"
                ,null
        )
    }
}
