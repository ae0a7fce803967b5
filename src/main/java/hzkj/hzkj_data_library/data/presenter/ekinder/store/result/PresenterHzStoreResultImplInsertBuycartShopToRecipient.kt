/*
 * Performs one store request on a background context and reports its outcome on the UI thread.
 * invoke builds the parameter map, calls the shared model's _get_base_result, then posts one of
 * three callbacks: Failed, Succeeded or Rejected. Each callback is given this object so it can
 * reach presenter, and the result where there is one.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.base.global.app_context
import hzkj.hzkj_data_library.base.global._model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Implements Function1 over the async context, so an instance can be passed wherever a block
 * taking an AnkoAsyncContext is expected.
 */
internal class PresenterHzStoreResultImplInsertBuycartShopToRecipient(
    val presenter: PresenterHzStoreResultImpl,
    private val shopId: String) : Function1<AnkoAsyncContext<PresenterHzStoreResultImpl>, Unit> {

    /**
     * Running inside ctx makes uiThread act on that context, which posts the callback only while
     * its weakly held receiver still exists.
     */
    override fun invoke(ctx: AnkoAsyncContext<PresenterHzStoreResultImpl>): Unit = ctx.run {
        val interface_name = "/api/storage/addPickAppFromCardAjax"
        //数据
        val mbi = _model_kinder_base
        // Missing context sends "0" for branch and user; goods_ids is passed as is.
        val result = mbi._get_base_result(mapOf(
            "_interface_name" to interface_name,
            "branch_id" to (app_context?.get_branch_id() ?: "0"),
            "user_id" to (app_context?.get_user_id() ?: "0"),
            "goods_ids" to shopId))

        // A null result is handled apart from a server refusal; no result object reaches the
        // Failed callback.
        if (result == null) {
            uiThread(PresenterHzStoreResultImplInsertBuycartShopToRecipientFailed(this@PresenterHzStoreResultImplInsertBuycartShopToRecipient))
        } else {
            // Success needs a non-null msg whose success flag is true; a result without msg is
            // routed to Rejected.
            if ((result as ResultModel).msg != null && result.msg.success) {
                uiThread(PresenterHzStoreResultImplInsertBuycartShopToRecipientSucceeded(this@PresenterHzStoreResultImplInsertBuycartShopToRecipient, result))
            } else {
                uiThread(PresenterHzStoreResultImplInsertBuycartShopToRecipientRejected(this@PresenterHzStoreResultImplInsertBuycartShopToRecipient, result))
            }
        }
    }
}
