/*
 * Serves as the background function given to Anko's doAsync: it sends one cart deletion through
 * the kinder base model and maps the reply to a single view callback, which is failure, success or
 * the reply's own message. Unlike the order deletions, its id parameter is a non-null String, so
 * no empty-string fallback is applied.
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
 * Anko doAsync task that removes goods from the cart. paramShopId is sent unchanged as goods_ids,
 * so the caller decides how multiple ids are joined.
 */
class  DeleteShopToBuycartInfoTask(private  val presenter : PresenterHzStoreResultImpl, private val paramShopId : String) : (AnkoAsyncContext<PresenterHzStoreResultImpl>)->Unit {


    /**
     * Invoked on a background thread, so the blocking request is allowed here. Branch and user
     * fall back to "0" when there is no app context.
     */
    public   override  fun invoke(asyncContext: AnkoAsyncContext<PresenterHzStoreResultImpl>) {

        // Obtained at run time on the worker thread, not when the task is constructed.
        val _module_base = get_model_kinder_base()

        // 请求数据
        val result = _module_base._get_base_result(
                mapOf(
                        "_interface_name" to "/api/storage/deleteCardGoodsAjax",
                        "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                        "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                        "goods_ids" to paramShopId
                )
        )

        // 检查有值
        if(result == null) {

            // 请求失败提示
            asyncContext.uiThread {
                // All view calls go through uiThread. Anko skips them once the presenter has been
                // released.
                presenter.get_view()._get_base_result(false, "/api/storage/deleteCardGoodsAjax", "请求失败", null)
            }

        } else {

            // 检查数据
            result as ResultModel
            // Evaluation stops at the first true branch, so a null msg is caught before
            // msg.success and msg.message are read. A reply that is not a ResultModel makes the
            // cast above throw ClassCastException.
            when {
                // Without msg there is no success flag, so this is treated like a failed request.
                result.msg == null -> asyncContext.uiThread {
                    // Every callback from this task passes the same path string that was sent as
                    // _interface_name, so the view can tell which request answered.
                    presenter.get_view()._get_base_result(false, "/api/storage/deleteCardGoodsAjax", "请求失败", null)
                }

                // Nothing comes back on success, so the data argument stays null.
                result.msg.success -> asyncContext.uiThread {

                    // 返回结果

                    presenter.get_view()._get_base_result(true, "/api/storage/deleteCardGoodsAjax", "请求成功", null)
                }

                else -> asyncContext.uiThread {
                    // 返回错误
                    presenter.get_view()._get_base_result(false, "/api/storage/deleteCardGoodsAjax", result.msg.message, null)
                }
            }

        }

    }



}

