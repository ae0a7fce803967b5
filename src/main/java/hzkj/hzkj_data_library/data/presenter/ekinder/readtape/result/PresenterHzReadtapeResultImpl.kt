/*
 * Sends two kinds of processing requests off the main thread and reports each outcome to a result
 * view. Each method builds a string map holding the endpoint path under "_interface_name", the
 * branch and user ids (or "0" when there is no app context), and the caller's values, with null
 * turned into an empty string. It passes the map to the base model's _get_base_result, then
 * reports back on the UI thread with a success flag, the same path and a message. The two methods
 * read success from different places in the ResultModel.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Receives one _get_base_result callback per request, with the endpoint path as the second
 * argument.
 */
class PresenterHzReadtapeResultImpl(val _view:ViewBaseResultInterface) :PresenterReadtapeResultInterface {
    override fun _deal_doc_suggest_info(_param_content_temp_id: String?, _param_remark: String?, _param_dispose_way: String?, _param_person: String?, _param_content: String?,_param_type:String?) {
        // The model call blocks, so it runs in the background, and each view callback goes through
        // uiThread.
        doAsync {

            var _interface_name = "/api/officialDocument/saveContentAjax"
            val mbi = hzkj.hzkj_data_library.base.global.get_model_kinder_base()


            val map = mapOf(
                    "_interface_name" to _interface_name,
                    "branch_id" to (get_app_context()?.let { hzkj.hzkj_data_library.base.user.get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { hzkj.hzkj_data_library.base.user.get_user_id(it) } ?: "0"),
                    "remark" to (_param_remark ?: ""),
                    "opinion_type" to (_param_type ?: ""),
                    "handler" to (_param_person ?: ""),
                    "handle_opinion" to (_param_content ?: ""),
                    "content_temp_id" to (_param_content_temp_id ?: ""),
                    "dispose_way" to (_param_dispose_way ?: ""))
            // A null result is reported as failure with a fixed message.
            val result = mbi._get_base_result(map)

            if (result == null) {
                uiThread {
                    _view._get_base_result(false, _interface_name, "请求失败", null)
                }
            } else {
                // Here success and message come from the top level of ResultModel.
                if ((result as ResultModel).success) {
                    uiThread {
                        _view._get_base_result(true, _interface_name, "请求成功", null)
                    }
                } else {
                    uiThread {
                        _view._get_base_result(false, _interface_name, (result as ResultModel).message, null)
                    }
                }

            }
        }
    }

    /**
     * ch_id and content_id identify the item, and the person value is sent as handle_staffs.
     */
    override fun _handle_readtape_info(_param_id: String?, _param_ch_id: String?, _param_state: String?, _param_person: String?, _param_content: String?,_param_type:String?) {
        doAsync {

            var _interface_name = "/api/redTape/processingRedTapeAjax"
            val mbi = hzkj.hzkj_data_library.base.global.get_model_kinder_base()


            val map = mapOf("_interface_name" to _interface_name,
                    "branch_id" to (get_app_context()?.let { hzkj.hzkj_data_library.base.user.get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { hzkj.hzkj_data_library.base.user.get_user_id(it) } ?: "0"),
                    "status" to (_param_state ?: ""),
                    "opinion_type" to (_param_type ?: ""),
                    "handle_staffs" to (_param_person ?: ""),
                    "handle_opinion" to (_param_content ?: ""),
                    "ch_id" to (_param_ch_id ?: ""),
                    "content_id" to (_param_id ?: ""))
            val result = mbi._get_base_result(map)

            if (result == null) {
                uiThread {
                    _view._get_base_result(false, _interface_name, "请求失败", null)
                }
            } else {
                // Success comes from the nested msg here, and a missing msg counts as failure,
                // which then reports a null message.
                if ((result as ResultModel).msg != null && result.msg!!.success) {
                    uiThread {
                        _view._get_base_result(true, _interface_name, "请求成功", null)
                    }
                } else {
                    uiThread {
                        _view._get_base_result(false, _interface_name, (result as ResultModel).msg?.message, null)
                    }
                }

            }
        }
    }
}
