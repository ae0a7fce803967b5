/*
 * Tells the view the lend-order goods request succeeded: true, the lend-order endpoint path, a
 * fixed message and no payload.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

class InsertShopToLoanInfoSucceeded(private val parent: InsertShopToLoanInfoTask) : (PresenterHzStoreResultImpl) -> Unit
{

    override fun invoke(p1: PresenterHzStoreResultImpl)
    {
        parent.presenter.get_view()._get_base_result(
                true
                ,"/api/storage/addLendOrderGoodsAjax"
                ,"请求成功"
                ,null
        )
    }
}
