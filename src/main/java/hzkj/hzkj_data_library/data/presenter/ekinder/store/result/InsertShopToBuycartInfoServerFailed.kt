package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

/**
 * UI-thread callback for a server-side failure. `result` must be a ResultModel; its msg may be
 * null.
 */
class InsertShopToBuycartInfoServerFailed(private val parent: InsertShopToBuycartInfoTask, private val result: Any) : (PresenterHzStoreResultImpl) -> Unit
{

    override fun invoke(p1: PresenterHzStoreResultImpl)
    {
        parent.presenter.get_view()._get_base_result(
                false
                ,"/api/storage/addCardGoodsAjax"
                ,(result as ResultModel).msg?.message ?: ""
                ,null
        )
    }
}
