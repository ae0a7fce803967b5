/*
 * Moves goods from the cart into a pick order on the server. invoke runs on the background
 * context, sends goods_ids with the current user and branch to
 * /api/storage/addPickAppFromCardAjax, and dispatches one of three InsertBuycartShopToRecipient
 * callbacks through uiThread. Only the success callback receives the ResultModel together with the
 * task, because it reads the new record id from msg.obj.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class InsertBuycartShopToRecipientTask(
        val presenter: PresenterHzStoreResultImpl,
        val shopId: String
) : (AnkoAsyncContext<PresenterHzStoreResultImpl>) -> Unit {

    override fun invoke(task: AnkoAsyncContext<PresenterHzStoreResultImpl>) {

        val mbi = get_model_kinder_base()
        val parameter = LinkedHashMap<String, String>()
        parameter["_interface_name"] = "/api/storage/addPickAppFromCardAjax"
        // A null app context makes both branch_id and user_id fall back to "0".
        val branchId = get_app_context()?.let { get_branch_id(it) } ?: "0"
        parameter["branch_id"] = branchId
        val userId = get_app_context()?.let { get_user_id(it) } ?: "0"
        parameter["user_id"] = userId
        parameter["goods_ids"] = shopId

        val result = mbi._get_base_result(parameter)
        if (result == null) {
            // Anko drops this callback when the presenter has already been garbage collected.
            task.uiThread(InsertBuycartShopToRecipientFailed(this))
        } else {
            // Smart cast: any non-null reply of another type throws ClassCastException.
            result as ResultModel
            // A reply with a null msg or a false success goes to the message callback.
            if (result.msg != null && result.msg.success) {
                task.uiThread(InsertBuycartShopToRecipientSucceeded(this, result))
            } else {
                task.uiThread(InsertBuycartShopToRecipientMessage(this, result))
            }
        }

    }

}
