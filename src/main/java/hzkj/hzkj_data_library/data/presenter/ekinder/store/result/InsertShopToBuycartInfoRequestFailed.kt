/*
 * Tells the view the add-to-cart request failed: a false result for the cart endpoint, with a
 * fixed message and no payload.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

class InsertShopToBuycartInfoRequestFailed(private val parent: InsertShopToBuycartInfoTask) : (PresenterHzStoreResultImpl) -> Unit
{

    override fun invoke(p1: PresenterHzStoreResultImpl)
    {
        parent.presenter.get_view()._get_base_result(
                false
                ,"/api/storage/addCardGoodsAjax"
                ,"请求失败"
                ,null
        )
    }
}
