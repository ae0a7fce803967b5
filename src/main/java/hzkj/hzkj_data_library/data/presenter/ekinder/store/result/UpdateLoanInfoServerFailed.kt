/*
 * Forwards the server's failure message for the lend update to the view as a false result.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

class UpdateLoanInfoServerFailed(private val presenter: PresenterHzStoreResultImpl, private val result: Any) : (PresenterHzStoreResultImpl) -> Unit
{

    override fun invoke(p1: PresenterHzStoreResultImpl)
    {
        // result must be a ResultModel with a non-null msg, or the cast or the !! throws here.
        presenter.get_view()._get_base_result(
                false
                ,"/api/storage/updateLendAppAjax"
                ,(result as ResultModel).msg!!.message
                ,null
        )
    }
}
