/*
 * Changes the count of goods on a pick order from a background thread. invoke builds the parameter
 * map and makes a single call to the shared model. It then posts exactly one callback: no result,
 * success, or failure with the reply. Each callback is built from this task and run inside a
 * uiThread block with the presenter Anko hands in.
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
 * 修改领取单中的商品数量
 */
class UpdateShopToRecipientInfoTask(val presenter: PresenterHzStoreResultImpl,
                                val shopId: String,
                                val orderId: String,
                                val shopCount: Int) : (AnkoAsyncContext<PresenterHzStoreResultImpl>) -> Unit {
    /**
     * Same flow as the borrow-order update but against the pick-order endpoint; keep the two in
     * step.
     */
    override fun invoke(p1: AnkoAsyncContext<PresenterHzStoreResultImpl>) {


        val model = get_model_kinder_base()
        val params = mutableMapOf<String, Any>()

        params["_interface_name"] = "/api/storage/updatePickOrderGoodsCntAjax"

        // Missing app context sends "0" for both the branch and user ids rather than aborting.
        params["branch_id"] = get_app_context()?.get_branch_id() ?: "0"

        params["user_id"] = get_app_context()?.get_user_id() ?: "0"

        params["goods_id"] = shopId
        params["order_id"] = orderId
        // Goes out as an Int with no range check, so a count of 0 is sent unchanged.
        params["goods_cnt"] = shopCount

        // This is the only call, and its reply decides which single callback is posted.
        val result = model._get_base_result(params)

        // Returns early on no result so the ResultModel cast below only sees a real response.
        if (result == null) {

            p1.uiThread {

                // Built and run inside the block, so it executes on the main thread, and only
                // while the presenter is still reachable.
                UpdateShopToRecipientInfoNoResult(this@UpdateShopToRecipientInfoTask).invoke(it)

            }

            // Without this return, null would reach the cast below and throw.
            return
        }
        // A missing msg is treated as failure, yet the failure handler still reads msg.message.
        if ((result as ResultModel).msg != null && result.msg.success) {

            p1.uiThread {


                UpdateShopToRecipientInfoSuccess(this@UpdateShopToRecipientInfoTask).invoke(it)

            }

        } else
            p1.uiThread {

                // The reply goes to the failure callback together with the task.
                UpdateShopToRecipientInfoFailure(this@UpdateShopToRecipientInfoTask, result).invoke(it)


            }
    }
}

