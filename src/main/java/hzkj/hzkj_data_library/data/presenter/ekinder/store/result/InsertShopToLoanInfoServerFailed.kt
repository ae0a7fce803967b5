package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

/**
 * UI-thread callback for a server-side lend-order failure. `result` must be a ResultModel; its
 * msg may be null.
 */
class InsertShopToLoanInfoServerFailed(private val parent: InsertShopToLoanInfoTask, private val result: Any) : (PresenterHzStoreResultImpl) -> Unit
{

    override fun invoke(p1: PresenterHzStoreResultImpl)
    {
        parent.presenter.get_view()._get_base_result(
                false
                ,"/api/storage/addLendOrderGoodsAjax"
                ,(result as ResultModel).msg?.message ?: ""
                ,null
        )
    }
}
