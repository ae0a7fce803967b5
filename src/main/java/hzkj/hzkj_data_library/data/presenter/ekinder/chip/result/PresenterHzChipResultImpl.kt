/*
 * Sends chip create, update and delete requests on a background thread and reports each outcome to
 * the view on the UI thread. Each method builds a parameter map holding the interface path, branch
 * id and user id, plus its own fields. The branch id and user id fall back to "0" without an app
 * context. The map goes to the shared base model, and the view's _get_base_result then receives a
 * success flag, that same path and a message. A null result and a result whose msg.success is not
 * true both count as failure, with different messages.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chip.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzChipResultImpl(_view: ViewBaseResultInterface) : PresenterChipResultInterface{

    /**
     * Held for the presenter's whole life; every callback in this class goes to this one view.
     */
    val _view = _view

    override fun _insert_chip_info(_chip_info_json_object: String?, _chip_pic_json_array_string: String?) {
        doAsync {
            val _model = get_model_kinder_base()
            // A null chip or picture string is sent as an empty string rather than left out of the
            // map.
            val _result = _model._get_base_result(mapOf(
                Pair("_interface_name", "/api/frag/createFrag"),
                Pair("branch_id", get_app_context()?.get_branch_id() ?: "0"),
                Pair("user_id", get_app_context()?.get_user_id() ?: "0"),
                Pair("frag_obj", _chip_info_json_object?: ""),
                Pair("attach_id_list", _chip_pic_json_array_string?: "")
            ))
            // A null result from the model is reported as a request failure, kept apart from a
            // server-side rejection below.
            if (_result == null) {
                uiThread {
                    // Inside Anko's async context, it refers to this presenter, so the view is
                    // reached as it._view.
                    it._view._get_base_result(false, "/api/frag/createFrag","请求失败", null)
                }
            } else {
                // Assumes the model hands back a ResultModel for this call.
                val _result_model = _result as ResultModel
                // A null msg or a null success is treated the same as false and goes to the
                // failure branch.
                if (_result_model.msg?.success == true) {
                    uiThread {
                        it._view._get_base_result(true, "/api/frag/createFrag", "请求成功", null)
                    }
                } else {
                    uiThread {
                        it._view._get_base_result(false, "/api/frag/createFrag", "添加失败", null)
                    }
                }
            }
        }
    }

    /**
     * Same request and result flow as insert, but sent to the update path with its own success and
     * failure messages.
     */
    override fun _update_chip_info(_chip_info_json_object: String?, _chip_pic_json_array_string: String?) {
        doAsync {
            val _model = get_model_kinder_base()
            val _result = _model._get_base_result(mapOf(
                Pair("_interface_name", "/api/frag/updateFrag"),
                Pair("branch_id", get_app_context()?.get_branch_id() ?: "0"),
                Pair("user_id", get_app_context()?.get_user_id() ?: "0"),
                Pair("frag_obj", _chip_info_json_object?: ""),
                Pair("attach_id_list", _chip_pic_json_array_string?: "")
            ))
            if (_result == null) {
                uiThread {
                    it._view._get_base_result(false, "/api/frag/updateFrag","请求失败", null)
                }
            } else {
                val _result_model = _result as ResultModel
                if (_result_model.msg?.success == true) {
                    uiThread {
                        it._view._get_base_result(true, "/api/frag/updateFrag", "修改成功", null)
                    }
                } else {
                    uiThread {
                        it._view._get_base_result(false, "/api/frag/updateFrag", "修改失败", null)
                    }
                }
            }
        }
    }

    /**
     * Unlike insert and update, sends only the id as an Int under frag_id, with no JSON payload.
     */
    override fun _delete_chip_info(_chip_id: Int) {
        doAsync {
            val _model = get_model_kinder_base()
            val _result = _model._get_base_result(mapOf(
                Pair("_interface_name", "/api/frag/deleteFrag"),
                Pair("branch_id", get_app_context()?.get_branch_id() ?: "0"),
                Pair("user_id", get_app_context()?.get_user_id() ?: "0"),
                Pair("frag_id", _chip_id)
            ))
            if (_result == null) {
                uiThread {
                    it._view._get_base_result(false, "/api/frag/deleteFrag","请求失败...", null)
                }
            } else {
                val _result_model = _result as ResultModel
                if (_result_model.msg?.success == true) {
                    uiThread {
                        it._view._get_base_result(true, "/api/frag/deleteFrag","删除成功...", null)
                    }
                } else {
                    uiThread {
                        it._view._get_base_result(false, "/api/frag/deleteFrag", "删除失败...", null)
                    }
                }
            }
        }
    }
}
