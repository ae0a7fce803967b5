/*
 * Tells the view the lend update request failed, with a fixed message; unlike the insert
 * callbacks, it holds the presenter directly rather than a task.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

class UpdateLoanInfoRequestFailed(private val presenter: PresenterHzStoreResultImpl) : (PresenterHzStoreResultImpl) -> Unit
{

    override fun invoke(p1: PresenterHzStoreResultImpl)
    {
        presenter.get_view()._get_base_result(
                false
                ,"/api/storage/updateLendAppAjax"
                ,"请求失败"
                ,null
        )
    }
}
