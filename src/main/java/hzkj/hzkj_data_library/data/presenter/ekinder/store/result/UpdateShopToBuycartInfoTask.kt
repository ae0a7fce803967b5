/*
 * Changes the count of a buy-cart goods item from a background thread. invoke sends the goods id
 * and new count, with branch and user ids, to the cart count endpoint. It then posts one of three
 * callbacks through uiThread: no result, error with the reply, or success. Each callback holds the
 * presenter passed in as owner.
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
 * 修改领取单物品个数
 */
internal class UpdateShopToBuycartInfoTask(private val owner: PresenterHzStoreResultImpl, private val shopId: String, private val shopCount: Int) : (AnkoAsyncContext<PresenterHzStoreResultImpl>) -> Unit {
    /**
     * Runs off the main thread, and each outcome is posted through uiThread.
     */
    override fun invoke(receiver: AnkoAsyncContext<PresenterHzStoreResultImpl>) {
        // goods_cnt is put in the map as the Int itself, not as a string. The id and count are
        // sent as given, with no range check.
        var result = get_model_kinder_base()._get_base_result(mapOf(
                "_interface_name" to "/api/storage/updateCardGoodsCntAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "goods_id" to shopId,
                "goods_cnt" to shopCount
                 ))
        // A null result means no response came back, reported apart from a server refusal.
        if (result == null)
            // This is the same callback the msg-null case below uses, and it is built from the
            // presenter alone.
            receiver.uiThread(UpdateShopToBuycartInfoNoResult(owner))
        else {
            // A missing msg is reported as no result; a missing success flag counts as failure.
            if ((result as ResultModel).msg == null)
                receiver.uiThread(UpdateShopToBuycartInfoNoResult(owner))
            else if (result.msg?.success != true)
                // Reached only with a msg present, so the error callback always receives a reply
                // that has a msg.
                receiver.uiThread(UpdateShopToBuycartInfoError(owner, result))
            else receiver.uiThread(UpdateShopToBuycartInfoSuccess(owner))
        }
    }
}

