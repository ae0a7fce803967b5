/*
 * Sends four disinfection requests (batch finish, save attachments, delete record, save
 * evaluation) to a remote API and reports each outcome to a view. Every method runs in Anko's
 * doAsync on a background thread and builds a parameter map whose "_interface_name" entry carries
 * the API path. It then passes the map to the model from get_model_kinder_base. The result is
 * checked in two stages, and exactly one callback is posted to _view on the UI thread. No state is
 * shared between calls except the injected view.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONArray
import org.json.JSONObject

/**
 * _view receives every result through _get_base_result, and the API path is passed back so that
 * one view can tell which request finished.
 */
class PresenterHzDisinfectResultImpl(val _view : ViewBaseResultInterface): PresenterDisinfectResultInterface {
    /*
    * 功能：完成消毒
    * */
    override fun _finish_disinfect_info(_json_array: JSONArray) {
        doAsync {
            val _model_interface = get_model_kinder_base()
            // Branch and user ids fall back to the string "0" whenever the app context, or the
            // lookup chain, yields null, so the request is still sent.
            val _branch_id = get_app_context()?.let { get_branch_id(it) }?:"0"
            val _user_id = get_app_context()?.let { get_user_id(it) }?:"0"
            val _interface = "/api/disi/batchSaveDisiAjax"
            val _params = mapOf("_interface_name" to _interface, "branch_id" to _branch_id, "user_id" to _user_id,
                "disObjs" to _json_array)
            // A null model result is treated as a failed request rather than a rejected one.
            val _result_model: ResultModel? = _model_interface._get_base_result(_params) as ResultModel?
            //结果合法性判断
            if (_result_model == null) {
                // uiThread moves the callback onto the main thread, and the labeled return ends
                // the background block so that only one callback fires per call.
                uiThread { _view._get_base_result(false, _interface, "请求失败", null) }
                return@doAsync
            }
            //请求状态判断
            if (!_result_model.success) {
                // A non-null result with success false means the server answered but refused the
                // operation, which gets a different message from the null case.
                uiThread { _view._get_base_result(false, _interface, "添加失败", null) }
                return@doAsync
            }

            // The success callback carries no data, only the true flag, the path and a message.
            uiThread { _view._get_base_result(true, _interface, "请求成功", null) }
        }
    }
    /*
    * 功能：保存消毒附件信息
    * */
    override fun _save_disinfect_file_info(_json_object: JSONObject, _json_array: JSONArray) {
        doAsync {
            val _model_interface = get_model_kinder_base()
            val _branch_id = get_app_context()?.let { get_branch_id(it) }?:"0"
            val _user_id = get_app_context()?.let { get_user_id(it) }?:"0"
            val _interface = "/api/disi/batchSaveDisiAttachAjax"
            // The parent record object and its attachment array are sent together in one request
            // under separate keys.
            val _params = mapOf("_interface_name" to _interface, "branch_id" to _branch_id, "user_id" to _user_id,
                "disiObj" to _json_object, "disiAttachObjs" to _json_array)
            val _result_model: ResultModel? = _model_interface._get_base_result(_params) as ResultModel?
            //结果合法性判断
            if (_result_model == null) {
                uiThread { _view._get_base_result(false, _interface, "请求失败", null) }
                return@doAsync
            }
            //请求状态判断
            if (!_result_model.success) {
                uiThread { _view._get_base_result(false, _interface, "添加失败", null) }
                return@doAsync
            }

            uiThread { _view._get_base_result(true, _interface, "请求成功", null) }

        }
    }
    /*删除消毒记录*/
    override fun _delete_disinfect_record_info(_id: String) {
        doAsync {
            val _model_interface = get_model_kinder_base()
            val _branch_id = get_app_context()?.let { get_branch_id(it) }?:"0"
            val _user_id = get_app_context()?.let { get_user_id(it) }?:"0"
            val _interface = "/api/disi/deleteDisiAjax"
            val _params = mapOf("_interface_name" to _interface, "branch_id" to _branch_id, "user_id" to _user_id,
                "disi_id" to _id.toInt())
            val _result_model: ResultModel? = _model_interface._get_base_result(_params) as ResultModel?
            //结果合法性判断
            if (_result_model == null) {
                uiThread { _view._get_base_result(false, _interface, "请求失败", null) }
                return@doAsync
            }
            //请求状态判断
            if (!_result_model.success) {
                uiThread { _view._get_base_result(false, _interface, "添加失败", null) }
                return@doAsync
            }

            uiThread { _view._get_base_result(true, _interface, "请求成功", null) }
        }
    }
    /*
    * 功能：保存消毒记录评语
    * */
    override fun _save_disinfect_record_eval(_id: String, _eval: String) {
        doAsync {
            val _model_interface = get_model_kinder_base()
            val _branch_id = get_app_context()?.let { get_branch_id(it) }?:"0"
            val _user_id = get_app_context()?.let { get_user_id(it) }?:"0"
            val _interface = "/api/disi/saveDisiEvalAjax"
            val _params = mapOf("_interface_name" to _interface, "branch_id" to _branch_id, "user_id" to _user_id,
                "disi_id" to _id, "eval" to _eval)
            val _result_model: ResultModel? = _model_interface._get_base_result(_params) as ResultModel?
            //结果合法性判断
            if (_result_model == null) {
                uiThread { _view._get_base_result(false, _interface, "请求失败", null) }
                return@doAsync
            }
            //请求状态判断
            if (!_result_model.success) {
                uiThread { _view._get_base_result(false, _interface, "添加失败", null) }
                return@doAsync
            }

            uiThread { _view._get_base_result(true, _interface, "请求成功", null) }
        }
    }
}
