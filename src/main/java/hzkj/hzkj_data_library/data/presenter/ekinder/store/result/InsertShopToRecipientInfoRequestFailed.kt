/*
 * Tells the view the pick-order goods request failed, with a fixed message; the invoke argument is
 * unused, and the view comes from the parent task's presenter.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

class InsertShopToRecipientInfoRequestFailed(private val parent: InsertShopToRecipientInfoTask) : (PresenterHzStoreResultImpl) -> Unit
{

    override fun invoke(p1: PresenterHzStoreResultImpl)
    {
        parent.presenter.get_view()._get_base_result(
                false
                ,"/api/storage/addPickOrderGoodsAjax"
                ,"请求失败"
                ,null
        )
    }
}
