/*
 * Sends one of two server delete requests for daily observation-evaluation data, keyed by an
 * oe_id, on a background thread and reports the outcome to a ViewBaseResultInterface on the UI
 * thread. Both methods build the same parameter map and differ only in endpoint path. Each maps
 * the shared kinder model's reply to one of three callbacks: success, a failure reported by the
 * server, or no reply at all. The endpoint path is passed back so one view can tell which request
 * finished.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Keeps no state besides the view, so either method may be called any number of times and in any
 * order; each call reports exactly once.
 */
class PresenterHzObserveEvaResultImpl (val _view: ViewBaseResultInterface) : PresenterObserveEvaResultInterface {

    //删除每日观察评估记录
    override fun _delete_daily_observe_eva_info(_param_id: String) {

        // The network call runs off the main thread, and every view callback is wrapped in
        // uiThread so the view is touched only on the UI thread.
        doAsync {
            val _inter_mbi = get_model_kinder_base()
            // branch_id, user_id and userId fall back to "0" when there is no app context; user_id
            // and userId carry the same value.
            val _result = _inter_mbi._get_base_result(
                mapOf(
                    "_interface_name" to "/api/obserEval/deleteDailyObserEvalAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "userId" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "oe_id" to _param_id
                )
            )

            // A null reply is treated like a failed request and gets the fixed failure text,
            // because there is no server message to show.
            if (_result != null) {
                // Only an explicit success == true counts as success; a missing msg or a null
                // success flag takes the failure branch.
                if ((_result as ResultModel).msg?.success == true) {
                    uiThread {
                        _view._get_base_result(
                            true,
                            "/api/obserEval/deleteDailyObserEvalAjax",
                            "请求成功",
                            null
                        )
                    }
                } else {
                    uiThread {
                        // The server's own message is passed on here, or a fixed failure message
                        // when msg is missing.
                        _view._get_base_result(
                            false,
                            "/api/obserEval/deleteDailyObserEvalAjax",
                            _result.msg?.message ?: "请求失败",
                            null
                        )
                    }
                }

            } else {
                // Same outcome as a server failure with no message: false and the fixed text.
                uiThread {
                    _view._get_base_result(
                        false,
                        "/api/obserEval/deleteDailyObserEvalAjax",
                        "请求失败",
                        null
                    )
                }
            }
        }
    }

    //删除每日观察评估记录完成
    override fun _delete_daily_observe_eva_info_complete(_param_id: String) {

        // Same flow as the method above, with only the endpoint path changed, including in every
        // callback.
        doAsync {
            val _inter_mbi = get_model_kinder_base()
            val _result = _inter_mbi._get_base_result(
                mapOf(
                    "_interface_name" to "/api/obserEval/deleteDailyObserEvalComplete",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "userId" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "oe_id" to _param_id
                )
            )

            if (_result != null) {
                // A null success flag is treated as failure here as well.
                if ((_result as ResultModel).msg?.success == true) {
                    uiThread {
                        _view._get_base_result(
                            true,
                            "/api/obserEval/deleteDailyObserEvalComplete",
                            "请求成功",
                            null
                        )
                    }
                } else {
                    // Passes the server's own message when present, otherwise the fixed failure
                    // text.
                    uiThread {
                        _view._get_base_result(
                            false,
                            "/api/obserEval/deleteDailyObserEvalComplete",
                            _result.msg?.message ?: "请求失败",
                            null
                        )
                    }
                }

            } else {
                // A null reply reports the fixed failure text.
                uiThread {
                    _view._get_base_result(
                        false,
                        "/api/obserEval/deleteDailyObserEvalComplete",
                        "请求失败",
                        null
                    )
                }
            }
        }
    }

}
