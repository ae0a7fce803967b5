/*
 * Sends disease-track create, update, delete and status-change requests to the server on a
 * background thread, and reports each outcome to the view on the UI thread. Each method builds a
 * parameter map. The map names the endpoint path under "_interface_name", adds branch and user ids
 * from the app context, then adds the method's own fields, and passes it to the shared kinder
 * model's _get_base_result. The reply is sorted into three cases: no reply, a reply whose msg is
 * missing or unsuccessful, and success. Each case calls _view._get_base_result with a success
 * flag, the endpoint path, a message and null data, so replies from overlapping calls reach the
 * view in whatever order they finish.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds only the view it reports to, and each call starts its own background task, so the view
 * must tell results apart by the path it gets back.
 */
class PresenterHzSicknessResultImpl(val _view: ViewBaseResultInterface) : PresenterSicknessResultInterface {


    /**
     * Sends _param_json unparsed as the disease_track field, so the caller must supply the whole
     * record already serialized.
     */
    override fun _insert_sickness_info(_param_json: String) {
        doAsync {
            // When the app context is null, branch_id and user_id are sent as "0" rather than left
            // out; the nullable cast sends a null reply to the first branch.
            val _result = get_model_kinder_base()._get_base_result(mapOf(Pair("_interface_name", "/api/diseasetrack/insertDiseaseTrackAjax"),
                    Pair("branch_id", get_app_context()?.let { it.get_branch_id() } ?: "0"),
                    Pair("user_id", get_app_context()?.let { it.get_user_id() } ?: "0"),
                    Pair("disease_track", _param_json))) as ResultModel?

            if (_result == null) { //获取数据失败
                uiThread { _view._get_base_result(false, "/api/diseasetrack/insertDiseaseTrackAjax", "请求失败", null) }
            } else if (_result.msg == null || !_result.msg.success) {
                // The server's own message text is shown when present; a msg with no message falls
                // back to the generic failure text.
                uiThread { _view._get_base_result(false, "/api/diseasetrack/insertDiseaseTrackAjax", _result.msg?.`message` ?: "请求失败", null) }
            } else {
                uiThread { _view._get_base_result(true, "/api/diseasetrack/insertDiseaseTrackAjax", "请求成功", null) }
            }
        }

    }

    /**
     * Same flow as the insert, differing only in endpoint, so the path passed back is the only
     * thing that separates an update result from an insert result.
     */
    override fun _update_sickness_info(_param_json: String) {
        doAsync {
            val _result = get_model_kinder_base()._get_base_result(mapOf(Pair("_interface_name", "/api/diseasetrack/updateDiseaseTrackAjax"),
                    Pair("branch_id", get_app_context()?.let { it.get_branch_id() } ?: "0"),
                    Pair("user_id", get_app_context()?.let { it.get_user_id() } ?: "0"),
                    Pair("disease_track", _param_json))) as ResultModel?

            if (_result == null) { //获取数据失败
                uiThread { _view._get_base_result(false, "/api/diseasetrack/updateDiseaseTrackAjax", "请求失败", null) }
            } else if (_result.msg == null || !_result.msg.success) {
                uiThread { _view._get_base_result(false, "/api/diseasetrack/updateDiseaseTrackAjax", _result.msg?.`message` ?: "请求失败", null) }
            } else {
                uiThread { _view._get_base_result(true, "/api/diseasetrack/updateDiseaseTrackAjax", "请求成功", null) }
            }
        }

    }

    /**
     * Deletes by id sent as dt_id; only the id travels, not a JSON record.
     */
    override fun _delete_sickness_info(_id: String) {
        doAsync {
            val _result = get_model_kinder_base()._get_base_result(mapOf(Pair("_interface_name", "/api/diseasetrack/deleteDiseaseTrackAjax"),
                    Pair("branch_id", get_app_context()?.let { it.get_branch_id() } ?: "0"),
                    Pair("user_id", get_app_context()?.let { it.get_user_id() } ?: "0"),
                    Pair("dt_id", _id))) as ResultModel?

            if (_result == null) { //获取数据失败
                uiThread { _view._get_base_result(false, "/api/diseasetrack/deleteDiseaseTrackAjax", "请求失败", null) }
            } else if (_result.msg == null || !_result.msg.success) {
                uiThread { _view._get_base_result(false, "/api/diseasetrack/deleteDiseaseTrackAjax", _result.msg?.`message` ?: "请求失败", null) }
            } else {
                uiThread { _view._get_base_result(true, "/api/diseasetrack/deleteDiseaseTrackAjax", "请求成功", null) }
            }
        }

    }

    /**
     * Changes a record's status: _id goes out as dts_id, a different key from the dt_id used for
     * deletion, and _status is forwarded as given, without checks here.
     */
    override fun _finish_sickness_info(_id: String, _status: String) {
        doAsync {
            val _result = get_model_kinder_base()._get_base_result(mapOf(Pair("_interface_name", "/api/diseasetrack/updateDiseaseTrackStatusAjax"),
                    Pair("branch_id", get_app_context()?.let { it.get_branch_id() } ?: "0"),
                    Pair("user_id", get_app_context()?.let { it.get_user_id() } ?: "0"),
                    Pair("status", _status),
                    Pair("dts_id", _id))) as ResultModel?

            if (_result == null) { //获取数据失败
                uiThread { _view._get_base_result(false, "/api/diseasetrack/updateDiseaseTrackStatusAjax", "请求失败", null) }
            } else if (_result.msg == null || !_result.msg.success) {
                uiThread { _view._get_base_result(false, "/api/diseasetrack/updateDiseaseTrackStatusAjax", _result.msg?.`message` ?: "请求失败", null) }
            } else {
                uiThread { _view._get_base_result(true, "/api/diseasetrack/updateDiseaseTrackStatusAjax", "请求成功", null) }
            }
        }
    }
}
