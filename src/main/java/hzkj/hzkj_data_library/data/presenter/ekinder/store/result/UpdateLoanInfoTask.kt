/*
 * Updates an existing lend application from a background thread. invoke sends the order id
 * together with the full set of application fields to the update endpoint. It then picks one of
 * three callback classes: no result, error (which also gets the reply), or success. Each callback
 * is given the presenter directly. Anko's uiThread runs it on the main thread with the async
 * context's presenter as its argument.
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
 * 修改借出单
 */
internal class UpdateLoanInfoTask(private val owner: PresenterHzStoreResultImpl, private val orderId: String?,
                              private val type: String?, private val areaId: String?,
                              private val personId: String?, private val remark: String?,
                              private val state: String?, private val shopJson: String?) : (AnkoAsyncContext<PresenterHzStoreResultImpl>) -> Unit {
    /**
     * Runs on the Anko background thread, and each outcome is posted through uiThread so the view
     * is only touched on the main thread.
     */
    override fun invoke(receiver: AnkoAsyncContext<PresenterHzStoreResultImpl>) {
        // Null arguments are sent as empty strings, and a missing app context sends "0" for branch
        // and user, so every key is always present in the request.
        var result = get_model_kinder_base()._get_base_result(mapOf(
                "_interface_name" to "/api/storage/updateLendAppAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "order_id" to (orderId ?: ""),
                "type" to (type ?: ""),
                "site_id" to (areaId ?: ""),
                "checker" to (personId ?: ""),
                "remark" to (remark ?: ""),
                "status" to (state ?: ""),
                "goods_list" to (shopJson ?: "")))
        // A null result means no response came back, which is reported apart from a server-side
        // refusal.
        if (result == null)
            // uiThread does nothing when the presenter behind the async context has already been
            // collected, so no callback runs then.
            receiver.uiThread(UpdateLoanInfoNoResult(owner))
        else {
            // A missing msg or a missing success flag counts as failure, not success.
            if ((result as ResultModel).msg?.success != true)
                // The reply is handed to the error callback, while the success callback gets only
                // the presenter.
                receiver.uiThread(UpdateLoanInfoError(owner, result))
            else receiver.uiThread(UpdateLoanInfoSuccess(owner))
        }
    }
}

