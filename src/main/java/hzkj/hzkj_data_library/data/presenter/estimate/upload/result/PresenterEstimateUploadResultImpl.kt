/*
 * Runs three record operations for uploaded estimate items through the shared estimate model:
 * marking items as failed, deleting them, and attaching a file path to a record. Each method
 * builds a parameter map, calls the model's `_get_base_result` on a background thread, then
 * switches to the UI thread and calls the view's `_get_base_result` once with a success flag, the
 * endpoint path, a message and null. The view given to the constructor is the only state held.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.upload.result

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The presenter keeps nothing per request, so calls can overlap and their view callbacks may
 * arrive in any order.
 */
class PresenterEstimateUploadResultImpl(val _view: ViewBaseResultInterface) : PresenterEstimateUploadResultInterface {
    override fun _update_estimate_upload_fail_info(_id: String) {
        doAsync {
            val _model = get_model_estimate_base()
            // The `_interface_name` entry carries the endpoint path next to the request fields. A
            // null user flag or user id is sent as "0" rather than left out.
            val _result = _model._get_base_result(
                mapOf(Pair("_interface_name", "/api/evaluate/updateFalseItemAjax"),
                    Pair("flag", get_user_flag()?:"0"),
                    Pair("ids", _id),
                    Pair("user_id", get_user_id()?:"0")
                )
            )
            // Only the view callback is posted back here, so in this class the view is touched
            // only on the UI thread.
            uiThread {
                // A null result takes the elvis branch and gets the fixed failure text. A null msg
                // also fails with that text. Success is reported only when msg.success is exactly
                // true; a false or null success passes msg.message through as the message.
                _result?.let { __r ->
                    val _result = __r as ResultModel
                    val _msg = _result.msg
                    if (_msg != null && _msg.success == true)
                        _view._get_base_result(
                            true,
                            "/api/evaluate/updateFalseItemAjax",
                            "" + "请求成功",
                            null
                        )
                    else
                        _view._get_base_result(
                            false,
                            "/api/evaluate/updateFalseItemAjax",
                            if (_msg == null) "请求失败" else _msg.message,
                            null
                        )
                }?:_view._get_base_result(false, "/api/evaluate/updateFalseItemAjax", "请求失败", null)
            }
        }
    }

    /**
     * This follows the same flow as the update method against the delete endpoint, with `_id` sent
     * unchanged as the `ids` field.
     */
    override fun _delete_estimate_upload_info(_id: String) {
        doAsync {
            val _model = get_model_estimate_base()
            val _result = _model._get_base_result(
                mapOf(Pair("_interface_name", "/api/evaluate/delItemAjax"),
                    Pair("flag", get_user_flag()?:"0"),
                    Pair("ids", _id),
                    Pair("user_id", get_user_id()?:"0")
                )
            )
            uiThread {
                _result?.let { __r ->
                    val _result = __r as ResultModel
                    val _msg = _result.msg
                    if (_msg != null && _msg.success == true)
                        _view._get_base_result(
                            true,
                            "/api/evaluate/delItemAjax",
                            "" + "请求成功",
                            null
                        )
                    else
                        _view._get_base_result(
                            false,
                            "/api/evaluate/delItemAjax",
                            if (_msg == null) "请求失败" else _msg.message,
                            null
                        )
                } ?: _view._get_base_result(false, "/api/evaluate/delItemAjax", "请求失败", null)
            }
        }
    }

    /**
     * Unlike the other two methods, this one sends the record key as `id` and adds `path`, both
     * passed through as given.
     */
    override fun _insert_estimate_upload_info(_id: String, _path: String) {
        doAsync {
            val _model = get_model_estimate_base()
            val _result = _model._get_base_result(
                mapOf(Pair("_interface_name", "/api/evaluate/updateRecordFileAjax"),
                    Pair("id", _id),
                    Pair("flag", get_user_flag()?:"0"),
                    Pair("path", _path),
                    Pair("user_id", get_user_id()?:"0")
                )
            )
            uiThread {
                _result?.let { __r ->
                    val _result = __r as ResultModel
                    val _msg = _result.msg
                    if (_msg != null && _msg.success == true)
                        _view._get_base_result(
                            true,
                            "/api/evaluate/updateRecordFileAjax",
                            "" + "请求成功",
                            null
                        )
                    else
                        _view._get_base_result(
                            false,
                            "/api/evaluate/updateRecordFileAjax",
                            if (_msg == null) "请求失败" else _msg.message,
                            null
                        )
                } ?: _view._get_base_result(false, "/api/evaluate/updateRecordFileAjax", "请求失败", null)
            }
        }
    }
}
