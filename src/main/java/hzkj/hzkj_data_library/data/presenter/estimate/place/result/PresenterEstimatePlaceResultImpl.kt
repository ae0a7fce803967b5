/*
 * Sends four estimate-item edits (delete, rename, add folder, add file) to a server and reports
 * each outcome to a view. Each method builds a parameter map whose "_interface_name" entry carries
 * the endpoint path. It passes that map to model_estimate_base._get_base_result on a background
 * thread, then switches to the UI thread and calls _view._get_base_result once with a success
 * flag, that same path, a message and null. The user_flag and user_id globals are read at call
 * time and sent as "0" when null.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.result

import hzkj.hzkj_data_library.base.global.model_estimate_base
import hzkj.hzkj_data_library.base.global.user_flag
import hzkj.hzkj_data_library.base.global.user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * The view is fixed at construction and receives every result; since all four methods share one
 * callback, the path argument is what tells the outcomes apart.
 */
class PresenterEstimatePlaceResultImpl constructor(val _view: ViewBaseResultInterface) : PresenterEstimatePlaceResultInterface {
    override fun _delete_estimate_place_info(_id: String) {
        // The blocking request runs off the main thread, and only the uiThread block below touches
        // the view.
        doAsync {
            val result = model_estimate_base._get_base_result(mapOf(
                    "_interface_name" to "/api/evaluate/delItemAjax",
                    "flag" to (user_flag ?: "0"),
                    "ids" to _id,
                    "user_id" to (user_id ?: "0")
            ))
            uiThread {
                // Success is reported only when a result came back, it carries a msg, and
                // msg.success is true. A null result or null msg both yield the generic "请求失败"
                // (request failed) text, while a refusal from the server passes msg.message
                // through.
                if (result != null) {
                    // The cast lets result.msg be read through ResultModel; any other returned
                    // type would throw here, on the UI thread.
                    result as ResultModel
                    if (result.msg != null) {
                        if (result.msg.success) {
                            _view._get_base_result(true, "/api/evaluate/delItemAjax", "请求成功", null)
                        } else {
                            _view._get_base_result(false, "/api/evaluate/delItemAjax", result.msg.message, null)
                        }
                    } else {
                        _view._get_base_result(false, "/api/evaluate/delItemAjax", "请求失败", null)
                    }
                } else {
                    _view._get_base_result(false, "/api/evaluate/delItemAjax", "请求失败", null)
                }
            }
        }
    }

    /**
     * Follows the same flow as delete, with the item id sent under "id" and the new name under
     * "name".
     */
    override fun _rename_estimate_place_info(_id: String, _name: String) {
        doAsync {
            val result = model_estimate_base._get_base_result(mapOf(
                    "_interface_name" to "/api/evaluate/updateItemNameAjax",
                    "id" to _id,
                    "flag" to (user_flag ?: "0"),
                    "name" to _name,
                    "user_id" to (user_id ?: "0")
            ))
            uiThread {
                if (result != null) {
                    result as ResultModel
                    if (result.msg != null) {
                        if (result.msg.success) {
                            _view._get_base_result(true, "/api/evaluate/updateItemNameAjax", "请求成功", null)
                        } else {
                            _view._get_base_result(false, "/api/evaluate/updateItemNameAjax", result.msg.message, null)
                        }
                    } else {
                        _view._get_base_result(false, "/api/evaluate/updateItemNameAjax", "请求失败", null)
                    }
                } else {
                    _view._get_base_result(false, "/api/evaluate/updateItemNameAjax", "请求失败", null)
                }
            }
        }
    }

    /**
     * Unlike the other methods, this one nests the folder fields into a single JSON string sent as
     * "data", and its path has no "/api" prefix.
     */
    override fun _insert_estimate_place_folder_info(_dir_id: String, _item_id: String, _level: String, _dir_name: String, _dir_path_code: String) {
        doAsync {
            // The new folder is placed one level below the given one, so _level "2" is sent as
            // "3". A non-numeric _level throws NumberFormatException here, so no request is sent
            // and the view is not called.
            val json = JSONObject(mapOf(
                    "item_type" to "1",
                    "dl_id" to _dir_id,
                    "parent_id" to _item_id,
                    "level" to ((_level.toInt() + 1).toString()),
                    "dir_name" to _dir_name,
                    "dir_path_code" to _dir_path_code,
                    "join_way" to "C",
                    "creator" to (user_id ?: "0")
            ))
            val result = model_estimate_base._get_base_result(
                    mapOf(
                            "_interface_name" to "/evaluate/addDocDirItemAjax",
                            "flag" to (user_flag ?: "0"),
                            "data" to json.toString(),
                            "user_id" to (user_id ?: "0")
                    ))
            uiThread {
                if (result != null) {
                    result as ResultModel
                    if (result.msg != null) {
                        if (result.msg.success) {
                            _view._get_base_result(true, "/evaluate/addDocDirItemAjax", "请求成功", null)
                        } else {
                            _view._get_base_result(false, "/evaluate/addDocDirItemAjax", result.msg.message, null)
                        }
                    } else {
                        _view._get_base_result(false, "/evaluate/addDocDirItemAjax", "请求失败", null)
                    }
                } else {
                    _view._get_base_result(false, "/evaluate/addDocDirItemAjax", "请求失败", null)
                }
            }
        }
    }

    /**
     * Uses the same level arithmetic as folder insertion ("0" is sent as "1"), but the fields go
     * out as plain top-level parameters; _ids and _type pass through unchanged.
     */
    override fun _insert_estimate_place_info(_inst_id: String, _dir_id: String, _level: String, _item_id: String, _ids: String, _type: String) {
        doAsync {
            val result = model_estimate_base._get_base_result(mapOf(
                    "_interface_name" to "/api/evaluate/sureGdAjax",
                    "flag" to (user_flag ?: "0"),
                    "dl_id" to _dir_id,
                    "inst_id" to _inst_id,
                    "level" to ((_level.toInt() + 1).toString()),
                    "item_id" to _item_id,
                    "ids" to _ids,
                    "type" to _type,
                    "user_id" to (user_id ?: "0")
            ))
            uiThread {
                if (result != null) {
                    result as ResultModel
                    if (result.msg != null) {
                        if (result.msg.success) {
                            _view._get_base_result(true, "/api/evaluate/sureGdAjax", "请求成功", null)
                        } else {
                            _view._get_base_result(false, "/api/evaluate/sureGdAjax", result.msg.message, null)
                        }
                    } else {
                        _view._get_base_result(false, "/api/evaluate/sureGdAjax", "请求失败", null)
                    }
                } else {
                    _view._get_base_result(false, "/api/evaluate/sureGdAjax", "请求失败", null)
                }
            }
        }
    }
}
