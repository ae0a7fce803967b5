/*
 * Sends four purchase requests (add, update, delete and audit) on a background thread and reports
 * each outcome to the view on the UI thread. Each method builds a parameter map whose
 * "_interface_name" entry carries the endpoint path, adds the current user and branch ids, and
 * passes the map to a blocking model call. The result goes to exactly one of three view callbacks:
 * no result, a result whose msg.success is not true, or success. Every callback repeats the
 * endpoint path as its second argument, so a single view can tell the four responses apart. Apart
 * from the view reference, the class keeps no state between calls.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.purchase.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_join_kinder_hz
import hzkj.hzkj_data_library.base.global.get_model_purchase_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 采购业务相关接口的实现
 */
class PresenterHzPurchaseResultImpl(private val _view: ViewBaseResultInterface): PresenterPurchaseResultInterface {


    /**
     * Returns the view given to the constructor; every result callback in this class goes through
     * it.
     */
    fun get_view(): ViewBaseResultInterface {
        return _view
    }

    /**
     * The budget sum and item list arrive as strings and are sent unchanged under "budget_amt" and
     * "items". Any parsing or serialization happens outside this method.
     */
    override fun _insert_purchase_info(_purchase_type_id: Int, _purchase_org_id: Int, _purchase_project: String, _purchase_remark: String, _purchase_money_remark: String, _purchase_money_sum: String, _purchase_item_list: String) {
        doAsync {
            val _model = get_model_purchase_hz()
            // When get_app_context() returns null, branch_id and user_id fall back to the string
            // "0". Other entries hold an Int instead, so the map is typed String to Any.
            val _param = mapOf<String,Any>(
                    "_interface_name" to "/api/purchase/addPurchase",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "pro_id" to _purchase_type_id,
                    "org_id" to _purchase_org_id,
                    "app_project" to _purchase_project,
                    "app_desc" to _purchase_remark,
                    "amt_src" to _purchase_money_remark,
                    "budget_amt" to _purchase_money_sum,
                    "items" to _purchase_item_list
            )

            // The model call runs on the doAsync worker thread, so it may block. A null return is
            // reported as a failed request with no server message.
            val _result = _model._insert_purchase_model(_param)
            if (_result == null){
                uiThread {
                    // The view is touched only inside uiThread, because the code around it runs on
                    // a worker thread.
                    get_view()._get_base_result(false, "/api/purchase/addPurchase", "请求失败", null)
                }
            } else {
                // The cast assumes the model returns a ResultModel.
                val _model = _result as ResultModel
                // Success needs msg.success to be exactly true, so a null msg or a null success
                // both count as failure. For example, msg = null reaches the view as (false, path,
                // "请求失败", null).
                if (_model.msg?.success != true){
                    uiThread {
                        // The server's message is passed through when present; otherwise the fixed
                        // failure text is used.
                        get_view()._get_base_result(false, "/api/purchase/addPurchase", _model.msg?.message ?: "请求失败", null)
                    }
                } else {

                    uiThread {
                        get_view()._get_base_result(true, "/api/purchase/addPurchase", "请求成功", null)
                    }
                }
            }
        }

    }
    /**
     * Unlike insert, this sends "purchase_id" in place of "pro_id" and has no purchase-type
     * argument. The failure paths are the same, but the success text differs.
     */
    override fun _update_purchase_info(_purchase_id: Int,  _purchase_org_id: Int, _purchase_project: String, _purchase_remark: String, _purchase_money_remark: String, _purchase_money_sum: String, _purchase_item_list: String) {
        doAsync {
            val _model = get_model_purchase_hz()
            // The user and branch ids use the same "0" fallback as insert when no app context is
            // available.
            val _param = mapOf<String,Any>(
                    "_interface_name" to "/api/purchase/updatePurchase",
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "purchase_id" to _purchase_id,
                    "org_id" to _purchase_org_id,
                    "app_project" to _purchase_project,
                    "app_desc" to _purchase_remark,
                    "amt_src" to _purchase_money_remark,
                    "budget_amt" to _purchase_money_sum,
                    "items" to _purchase_item_list
            )

            val _result = _model._update_purchase_model(_param)
            if (_result == null){
                uiThread {
                    get_view()._get_base_result(false, "/api/purchase/updatePurchase", "请求失败", null)
                }
            } else {
                val _model = _result as ResultModel
                if (_model.msg?.success != true){
                    uiThread {
                        get_view()._get_base_result(false, "/api/purchase/updatePurchase", _model.msg?.message ?: "请求失败", null)
                    }
                } else {
                    uiThread {
                        get_view()._get_base_result(true, "/api/purchase/updatePurchase", "修改成功", null)
                    }
                }
            }
        }

    }
    /**
     * Delete goes through get_model_join_kinder_hz() and its _delete_join_kinder_model call, not
     * the purchase model. Only the id and the user and branch fields are sent.
     */
    override fun _delete_purchase_info(_purchase_id: Int) {
        doAsync {
            val _model = get_model_join_kinder_hz()
            val _param = mapOf<String,Any>(
                    "_interface_name" to "/api/purchase/deletePurchase",
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "purchase_id" to _purchase_id
            )

            val _result = _model._delete_join_kinder_model(_param)
            if (_result == null){
                uiThread {
                    get_view()._get_base_result(false, "/api/purchase/deletePurchase", "请求失败...", null)
                }
            } else {
                val _model = _result as ResultModel
                if (_model.msg?.success != true){
                    uiThread {
                        // Unlike insert and update, a failure here ignores the server message and
                        // always shows fixed text.
                        get_view()._get_base_result(false, "/api/purchase/deletePurchase", "删除失败...", null)
                    }
                } else {
                    uiThread {
                        get_view()._get_base_result(true, "/api/purchase/deletePurchase", "删除成功...", null)
                    }
                }
            }
        }

    }

    /**
     * The audit id is sent as "task_id", together with "result" and "opinion". Like delete, it
     * goes through the join-kinder model.
     */
    override fun _auditing_purchase_info(_audit_id: Int, _audit_result: String, _audit_remark: String) {
        doAsync {
            val _model = get_model_join_kinder_hz()
            val _param = mapOf<String,Any>(
                    "_interface_name" to "/api/purchase/purchaseCheck",
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "task_id" to _audit_id,
                    "result" to _audit_result,
                    "opinion" to _audit_remark
            )

            val _result = _model._auditing_join_kinder_model(_param)
            if (_result == null){
                uiThread {
                    get_view()._get_base_result(false, "/api/purchase/purchaseCheck", "请求失败...", null)
                }
            } else {
                val _model = _result as ResultModel
                // As with delete, both outcomes report fixed text and never the server's message.
                if (_model.msg?.success != true){
                    uiThread {
                        get_view()._get_base_result(false, "/api/purchase/purchaseCheck", "删除失败...", null)
                    }
                } else {
                    uiThread {
                        get_view()._get_base_result(true, "/api/purchase/purchaseCheck", "删除成功...", null)
                    }
                }
            }
        }
    }


}
