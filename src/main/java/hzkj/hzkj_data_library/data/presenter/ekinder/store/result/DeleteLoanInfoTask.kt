/*
 * Implements a function type over AnkoAsyncContext, so an instance can be handed to doAsync in
 * place of a lambda. invoke sends one delete request through the kinder base model and then picks
 * exactly one of three messages for the view: the failure text, the success text, or the reply's
 * own message. The view is reached only through presenter.get_view().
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
 * Passed to Anko's doAsync as the background task for the presenter. It deletes one lend order by
 * id and reports the outcome to the view under the interface path.
 */
class  DeleteLoanInfoTask(val presenter : PresenterHzStoreResultImpl, private val orderId : String?) : (AnkoAsyncContext<PresenterHzStoreResultImpl>)->Unit {


    /**
     * Runs on the background thread, so the blocking request below stays off the UI thread. A
     * missing context sends "0" for branch and user, and a null order id is sent as an empty
     * string.
     */
    public   override  fun invoke(asyncContext: AnkoAsyncContext<PresenterHzStoreResultImpl>) {

        // Fetched on each invocation rather than stored in the task, so each run uses whatever
        // get_model_kinder_base returns at that moment.
        val _module_base = get_model_kinder_base()

        // 请求数据
        val result = _module_base._get_base_result(
                mapOf(
                        "_interface_name" to "/api/storage/deleteLendAppAjax",
                        "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                        "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                        "order_id" to (orderId ?: "")
                )
        )

        // 检查有值
        if(result == null) {

            // 请求失败提示
            asyncContext.uiThread {
                // The view is only touched inside uiThread, which Anko skips if the presenter has
                // already been collected.
                presenter.get_view()._get_base_result(false, "/api/storage/deleteLendAppAjax", "请求失败", null)
            }

        } else {

            // 检查数据
            result as ResultModel
            // The cast just above throws ClassCastException if the reply is any other type. The
            // branches are tested top to bottom with null msg first, so msg.success and
            // msg.message are read only once msg is known to be present.
            when {
                // A reply without msg cannot be read as success, so it is shown with the same text
                // as a failed request.
                result.msg == null -> asyncContext.uiThread {
                    // The second argument repeats the string sent as _interface_name, so the view
                    // can match this reply to its request.
                    presenter.get_view()._get_base_result(false, "/api/storage/deleteLendAppAjax", "请求失败", null)
                }

                // Success carries no payload, so the data argument stays null.
                result.msg.success -> asyncContext.uiThread {
                    // 返回结果
                    presenter.get_view()._get_base_result(true, "/api/storage/deleteLendAppAjax", "请求成功", null)
                }

                else -> asyncContext.uiThread {
                    // 返回错误
                    presenter.get_view()._get_base_result(false, "/api/storage/deleteLendAppAjax", result.msg.message, null)
                }
            }
        }
    }
}

