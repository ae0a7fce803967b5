/*
 * Adds goods to an existing lend order from a background thread. invoke sends the goods id, order
 * id and count, together with branch and user ids, in one call. It then posts exactly one outcome
 * callback to the main thread. Each callback is built from this task and uses its presenter
 * property to reach the view. The server-failure callback also gets the reply.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Background step that adds goods to a lend order identified by orderId. It posts one outcome
 * callback to the UI thread.
 */
class InsertShopToLoanInfoTask(val presenter: PresenterHzStoreResultImpl
                          ,private val shopId: String
                          ,private val orderId: String
                          ,private val shopCount: Int) : (AnkoAsyncContext<PresenterHzStoreResultImpl>) -> Unit
{

    // uiThread on this context runs a callback on the main thread with the context's presenter,
    // and skips it when that weakly held presenter has been collected.
    override fun invoke(it: AnkoAsyncContext<PresenterHzStoreResultImpl>)
    {
        // When no app context is available, branch_id and user_id fall back to "0". The shopId and
        // orderId values are passed through unchecked.
        val requestResultModel = get_model_kinder_base()._get_base_result(mapOf(
                "_interface_name" to "/api/storage/addLendOrderGoodsAjax"
                ,"branch_id" to (get_app_context()?.let { context -> get_branch_id(context) } ?: "0")
                ,"user_id" to (get_app_context()?.let { context -> get_user_id(context) } ?: "0")
                ,"goods_id" to shopId
                ,"order_id" to orderId
                ,"goods_cnt" to shopCount
        ))

        // A null result means the request failed. A result without msg, or with success false, is
        // treated as a server failure.
        if (requestResultModel == null)
            it.uiThread(InsertShopToLoanInfoRequestFailed(this))
        else
            if ((requestResultModel as ResultModel).msg != null && requestResultModel.msg!!.success)
                // Success needs both a msg and a true success flag; anything else goes to the
                // server-failure callback.
                it.uiThread(InsertShopToLoanInfoSucceeded(this))
            else
                it.uiThread(InsertShopToLoanInfoServerFailed(this, requestResultModel))
    }
}

