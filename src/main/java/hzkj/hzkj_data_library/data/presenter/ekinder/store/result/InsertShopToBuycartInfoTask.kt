/*
 * Adds a quantity of one goods item to the buy cart from an Anko background thread. invoke sends
 * the goods id and count, with branch and user ids, in a single request. It then hands the reply
 * to one of three callback classes: request failed, succeeded, or refused by the server, and the
 * refused one also receives the reply. Each callback is given this task and reaches the view
 * through its public presenter property.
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
 * Background step of an add-to-cart request, run through an Anko async context. It posts exactly
 * one of three outcome callbacks to the UI thread.
 */
class InsertShopToBuycartInfoTask(val presenter: PresenterHzStoreResultImpl
                             , private val shopId: String
                             , private val shopCount: Int) : (AnkoAsyncContext<PresenterHzStoreResultImpl>) -> Unit
{

    // it is the Anko async context. Its uiThread runs a callback on the main thread with the
    // context's presenter, and skips it when that weakly held presenter is already gone.
    override fun invoke(it: AnkoAsyncContext<PresenterHzStoreResultImpl>)
    {
        // When no app context is available, branch_id and user_id fall back to "0" and the request
        // is still sent.
        val requestResultModel = get_model_kinder_base()._get_base_result(mapOf(
                "_interface_name" to "/api/storage/addCardGoodsAjax"
                ,"branch_id" to (get_app_context()?.let { context -> get_branch_id(context) } ?: "0")
                ,"user_id" to (get_app_context()?.let { context -> get_user_id(context) } ?: "0")
                ,"goods_id" to shopId
                ,"goods_cnt" to shopCount
        ))

        // A null result means the request itself failed. Otherwise the server flag decides the
        // outcome.
        if (requestResultModel == null)
            // The callback object is passed as-is, because each callback class is itself a
            // function of the presenter.
            it.uiThread(InsertShopToBuycartInfoRequestFailed(this))
        else
            if ((requestResultModel as ResultModel).msg != null && requestResultModel.msg!!.success)
                // Reached only when msg is present and its success flag is true.
                it.uiThread(InsertShopToBuycartInfoSucceeded(this))
            else
                it.uiThread(InsertShopToBuycartInfoServerFailed(this, requestResultModel))
    }
}

/**
 * Alias under the presenter-prefixed name, so code that uses that name gets this class.
 */
typealias PresenterHzStoreResultImplInsertShopToBuycartInfo = InsertShopToBuycartInfoTask
