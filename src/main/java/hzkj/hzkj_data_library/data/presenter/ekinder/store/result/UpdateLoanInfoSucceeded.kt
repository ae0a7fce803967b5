/*
 * Tells the view the lend update succeeded: true, the update endpoint, a fixed message and a null
 * payload; the invoke argument is ignored.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

class UpdateLoanInfoSucceeded(private val presenter: PresenterHzStoreResultImpl) : (PresenterHzStoreResultImpl) -> Unit
{

    override fun invoke(p1: PresenterHzStoreResultImpl)
    {
        presenter.get_view()._get_base_result(
                true
                ,"/api/storage/updateLendAppAjax"
                ,"请求成功"
                ,null
        )
    }
}
