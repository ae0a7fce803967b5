/*
 * Acts as a function value taking AnkoAsyncContext, ready to be passed straight to doAsync. One
 * blocking call through the kinder base model sends the delete, and the reply is folded into one
 * of three view callbacks: the fixed failure text, the fixed success text, or the message carried
 * in the reply. Nothing is returned, so the outcome reaches the view only through
 * presenter.get_view().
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
 * Anko doAsync task that deletes one pick order by id. Every outcome reaches the view through the
 * presenter under the same interface path.
 */
class DeleteRecipientInfoTask(private  val presenter : PresenterHzStoreResultImpl, private val orderId : String?) : (AnkoAsyncContext<PresenterHzStoreResultImpl>)->Unit {

    /**
     * Runs off the UI thread because the request blocks. If there is no app context, branch and
     * user are sent as "0", and a null order id is sent as an empty string.
     */
    public   override  fun invoke(asyncContext: AnkoAsyncContext<PresenterHzStoreResultImpl>) {

        // Looked up on each run rather than kept in the task, so a task built earlier still uses
        // what get_model_kinder_base returns when it runs.
        val _module_base = get_model_kinder_base()

        // 请求数据
        val result = _module_base._get_base_result(
                mapOf(
                        "_interface_name" to "/api/storage/deletePickAppAjax",
                        "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                        "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                        "order_id" to (orderId ?: "")
                )
        )

        // 检查有值
        if (result == null) {

            // 请求失败提示
            asyncContext.uiThread {
                // Posted through uiThread so the view is updated on the main thread. Anko drops it
                // if the presenter is gone.
                presenter.get_view()._get_base_result(false, "/api/storage/deletePickAppAjax", "请求失败", null)
            }

        } else {

            // 检查数据
            result as ResultModel
            // The when tests its branches in order with null msg first, so msg.success and
            // msg.message are read only when msg is present. The cast just above throws
            // ClassCastException on any other reply type.
            when {
                // A missing msg is reported like a failed request, since success cannot be
                // checked.
                result.msg == null -> asyncContext.uiThread {
                    // The second argument repeats the path sent as _interface_name, so every
                    // callback from this task carries the same path whatever the outcome.
                    presenter.get_view()._get_base_result(false, "/api/storage/deletePickAppAjax", "请求失败", null)
                }

                // Deletion returns nothing to show, so data is null.
                result.msg.success -> asyncContext.uiThread {
                    // 返回结果
                    presenter.get_view()._get_base_result(true, "/api/storage/deletePickAppAjax", "请求成功", null)
                }

                else -> asyncContext.uiThread {
                    // 返回错误
                    presenter.get_view()._get_base_result(false, "/api/storage/deletePickAppAjax", result.msg.message, null)
                }
            }


        }

    }



}

