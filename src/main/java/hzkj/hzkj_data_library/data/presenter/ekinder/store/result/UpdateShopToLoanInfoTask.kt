/*
 * Changes the count of goods on a lend order from a background thread. invoke fills a mutable
 * parameter map and calls the shared model once. It then posts one of three callbacks through
 * uiThread: no result, success, or failure with the reply. Each callback is built from this task
 * and invoked inside the block with the presenter that Anko supplies.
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
 * 修改借用单中的商品数量
 */
class UpdateShopToLoanInfoTask(val presenter: PresenterHzStoreResultImpl,
                              val shopId: String,
                              val orderId: String,
                              val shopCount: Int) : (AnkoAsyncContext<PresenterHzStoreResultImpl>) -> Unit {
    /**
     * Runs on the Anko background thread; the request blocks here and every view callback is
     * posted back through uiThread.
     */
    override fun invoke(p1: AnkoAsyncContext<PresenterHzStoreResultImpl>) {


        val model = get_model_kinder_base()
        // Typed Any so that the Int count and the string ids share one map.
        val params = mutableMapOf<String, Any>()

        params["_interface_name"] = "/api/storage/updateLendOrderGoodsCntAjax"

        // With no app context the request still goes out, with "0" as the branch id.
        params["branch_id"] = get_app_context()?.get_branch_id() ?: "0"

        // user_id gets the same "0" fallback as branch_id.
        params["user_id"] = get_app_context()?.get_user_id() ?: "0"

        params["goods_id"] = shopId
        params["order_id"] = orderId
        // The count stays an Int, and nothing here rejects zero or negative counts.
        params["goods_cnt"] = shopCount

        val result = model._get_base_result(params)

        // A null result is handled separately so the failure path below never has to read a
        // message from a missing model.
        if (result == null) {

            p1.uiThread {

                // it is the presenter Anko passes once its weak reference still resolves. If the
                // reference is gone, this line never runs.
                UpdateShopToLoanInfoNoResult(this@UpdateShopToLoanInfoTask).invoke(it)

            }

            // Without this return, the code below would cast null to ResultModel and throw.
            return
        }
        // Counts as success only when msg is present and reports success; a null msg falls through
        // to the failure branch.
        if ((result as ResultModel).msg != null && result.msg.success) {

            p1.uiThread {


                UpdateShopToLoanInfoSuccess(this@UpdateShopToLoanInfoTask).invoke(it)

            }

        } else
            p1.uiThread {

                // The reply is passed on. The failure class's task constructor keeps only this
                // task's presenter.
                UpdateShopToLoanInfoFailure(this@UpdateShopToLoanInfoTask, result).invoke(it)


            }
    }
}

