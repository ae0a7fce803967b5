/*
 * Removes goods from a lend order on the server. invoke runs on Anko's background context and
 * builds the request parameters from the order, the goods and the current user and branch. It
 * calls the kinder base model and then sends exactly one of three outcome callbacks (failed,
 * succeeded, message) to uiThread, so the view is updated on the main thread.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class DeleteShopToLoanInfoTask(
        val presenter: PresenterHzStoreResultImpl,
        val orderId: String,
        val shopId: String
) : (AnkoAsyncContext<PresenterHzStoreResultImpl>) -> Unit {

    override fun invoke(task: AnkoAsyncContext<PresenterHzStoreResultImpl>) {

        val mbi = get_model_kinder_base()
        // LinkedHashMap keeps insertion order, so the model receives the parameters in the order
        // they are put here.
        val parameter = LinkedHashMap<String, String>()
        parameter["_interface_name"] = "/api/storage/deleteLendOrderGoodsAjax"
        // With no app context, the branch id and the user id are sent as "0" instead of being left
        // out.
        val branchId = get_app_context()?.let { get_branch_id(it) } ?: "0"
        parameter["branch_id"] = branchId
        val userId = get_app_context()?.let { get_user_id(it) } ?: "0"
        parameter["user_id"] = userId
        parameter["order_id"] = orderId
        parameter["goods_ids"] = shopId

        val result = mbi._get_base_result(parameter)
        if (result == null) {
            // Anko's uiThread runs the callback only if its weak reference to the presenter is
            // still alive.
            task.uiThread(DeleteShopToLoanInfoFailed(this))
        } else {
            // Smart cast: a non-null reply that is not a ResultModel throws ClassCastException
            // here.
            result as ResultModel
            // msg is null-checked first, so a reply without msg goes to the message callback
            // instead of throwing.
            if (result.msg != null && result.msg.success) {
                task.uiThread(DeleteShopToLoanInfoSucceeded(this))
            } else {
                task.uiThread(DeleteShopToLoanInfoMessage(this, result))
            }
        }

    }

}
