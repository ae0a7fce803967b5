/*
 * Tells the view the pick-order goods request succeeded, passing true, the pick-order endpoint, a
 * fixed message and a null payload.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

class InsertShopToRecipientInfoSucceeded(private val parent: InsertShopToRecipientInfoTask) : (PresenterHzStoreResultImpl) -> Unit
{

    override fun invoke(p1: PresenterHzStoreResultImpl)
    {
        parent.presenter.get_view()._get_base_result(
                true
                ,"/api/storage/addPickOrderGoodsAjax"
                ,"请求成功"
                ,null
        )
    }
}
