/*
 * Uploads local files one after another to a storage service using a token fetched first, then
 * registers the uploaded files with the backend, reporting to the view on the UI thread. Both
 * upload methods use the same pattern: a background task gets a token, then a loop starts one
 * upload and spins until the success callback advances a shared index before starting the next.
 * Each run has its own index, stop flag and result list, and the list doubles as the lock for the
 * index and the flag. The FileModel entries they collect carry the url, path, name, type, duration
 * and picture type that _insert_file sends in one batch request.
 */
package hzkj.hzkj_data_library.data.presenter.upload

import com.qiniu.android.storage.UpProgressHandler
import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_upload
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.upload.FileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.SelectFileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.TokenModel
import hzkj.hzkj_data_library.data.model.upload.ModelUploadListener
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps no state of its own beyond the view, and every result and progress value reaches the view
 * through uiThread blocks.
 */
class PresenterHzUploadImpl(val _view: ViewBaseUploadInterface): PresenterUploadInterface {


    /*
     * 根据本地文件地址上传文件
     */
    @Synchronized
    override fun _upload_file(_list_file: ArrayList<String>) {
        // @Synchronized holds the presenter's lock only while this task is scheduled, so the
        // upload itself runs without it and separate calls can overlap.
        doAsync {
            // A null result, a result that is not a TokenModel, and an empty token string all end
            // in the same "获取Token错误" failure below.
            val upload_token = get_model_upload()._get_upload_token(mapOf("_interface_name" to "/uptoken"))
            if (upload_token != null && upload_token is TokenModel) {
                val _upload_token = upload_token.uptoken
                if (_upload_token.isNotEmpty()) {
                    // temp_index is the 1-based position of the file now uploading, and only the
                    // success callback advances it. started_index counts the uploads already
                    // started, so the two differ exactly when the next file is due. With three
                    // files: file 0 starts (started 1), its success moves temp_index to 2, then
                    // file 1 starts, and so on.
                    var temp_index = 1
                    var temp_upload = true
                    val list_result = ArrayList<FileModel>()
                    var started_index = 0
                    // 等待上一个文件上传完成（temp_index 递增）后再上传下一个
                    while (synchronized(list_result) { temp_upload }) {
                        if (started_index != synchronized(list_result) { temp_index }) {
                            // The list must hold at least one path, because the first pass reads
                            // index temp_index - 1 = 0.
                            started_index ++
                            get_model_upload()._upload_file(_upload_token
                                , File(_list_file[temp_index - 1])
                                , UpProgressHandler { _key, _percent ->
                                    // 上传进度条回调
                                    uiThread {
                                        // _percent is a fraction, so 0.425 becomes 42 after
                                        // truncation.
                                        val _value = (_percent * 100).toInt()
                                        _hzkj_log("$_value%")
                                        // Reports the file's 1-based position, read from
                                        // temp_index at the moment this block runs on the UI
                                        // thread.
                                        _view._get_base_upload_param(temp_index, _value)
                                    }
                                }
                                , object: ModelUploadListener {
                                    // 上传成功
                                    override fun _upload_success(_file_name: String, _file_url: String, _file_path: String, _file_type: String, _file_local_path: String) {
                                        // Entries are appended in upload order, because the next
                                        // file starts only after this success.
                                        val _upload_file = FileModel()
                                        _upload_file._file_name = _file_name
                                        _upload_file._file_path = _file_path
                                        _upload_file._file_url = _file_url
                                        _upload_file._file_type = _file_type
                                        _upload_file._file_local_path = _file_local_path
                                        list_result.add(_upload_file)
                                        // When the last file succeeds, the whole list is delivered
                                        // and temp_index is not advanced. The loop has already
                                        // exited, since started_index reached the list size. With
                                        // three files, the third success sees temp_index 3 == size
                                        // and reports three entries.
                                        if (temp_index == _list_file.size) {
                                            // 上传完成，返回结果
                                            uiThread {
                                                _view._get_base_upload_result(true, list_result, "上传文件成功")
                                            }
                                        } else {
                                            // Advancing the index under the list's lock is what
                                            // lets the waiting loop start the next file.
                                            synchronized(list_result) { temp_index ++ }
                                        }
                                    }

                                    // 上传失败
                                    override fun _upload_fail() {
                                        // Clearing the flag ends the loop so no further file
                                        // starts, and the view receives an empty list rather than
                                        // the entries gathered so far.
                                        synchronized(list_result) { temp_upload = false }
                                        uiThread {
                                            _view._get_base_upload_result(false, ArrayList(), "上传文件失败")
                                        }
                                    }
                                })
                            // Exits right after the last upload is started, so the loop does not
                            // spin while that file finishes; the final result then comes only from
                            // the success callback.
                            if (started_index == _list_file.size || !temp_upload) {
                                break
                            }
                        }
                    }
                } else {
                    // Reached when a TokenModel came back but its token string is empty.
                    uiThread {
                        _view._get_base_upload_result(false, ArrayList(), "获取Token错误")
                    }
                }
            } else {
                uiThread {
                    _view._get_base_upload_result(false, ArrayList(), "获取Token错误")
                }
            }
        }
    }


    /*
     * 根据文件模型上传文件
     */
    @Synchronized
    override fun _upload_file_model(_file_models: ArrayList<SelectFileModel>) {
        doAsync {
            // Same token request as in _upload_file, plus an "expires" entry of 36000 passed
            // through to the model.
            val upload_token_result = get_model_upload()._get_upload_token(mapOf("_interface_name" to "/uptoken", "expires" to 36000))
            if (upload_token_result != null && upload_token_result is TokenModel) {
                val _upload_token = upload_token_result.uptoken
                if (_upload_token.isNotEmpty()) {
                    var temp_index = 1
                    var temp_upload = true
                    val list_result = ArrayList<FileModel>()
                    var started_index = 0
                    // 等待上一个文件上传完成（temp_index 递增）后再上传下一个
                    while (synchronized(list_result) { temp_upload }) {
                        if (started_index != synchronized(list_result) { temp_index }) {
                            started_index ++
                            val _file_model = _file_models[temp_index - 1]
                            get_model_upload()._upload_file(_upload_token
                                , File(_file_model._file_path)
                                , UpProgressHandler { _key, _percent ->
                                    // 上传进度条回调
                                    uiThread {
                                        val _value = (_percent * 100).toInt()
                                        _hzkj_log("$_value%")
                                        _view._get_base_upload_param(temp_index, _value)
                                    }
                                }
                                , object: ModelUploadListener {
                                    // 上传成功
                                    override fun _upload_success(_file_name: String, _file_url: String, _file_path: String, _file_type: String, _file_local_path: String) {
                                        val _upload_file = FileModel()
                                        _upload_file._file_name = _file_name
                                        _upload_file._file_path = _file_path
                                        _upload_file._file_url = _file_url
                                        _upload_file._file_type = _file_type
                                        _upload_file._file_local_path = _file_local_path
                                        // Only this path fills these two fields, which
                                        // _insert_file later sends as video_duration and
                                        // attach_type.
                                        _upload_file._duration = _file_model.duration
                                        _upload_file._picture_type = _file_model._picture_type
                                        list_result.add(_upload_file)
                                        // Same end test as in _upload_file, compared against the
                                        // model list size.
                                        if (temp_index == _file_models.size) {
                                            // 上传完成，返回结果
                                            uiThread {
                                                _view._get_base_upload_result(true, list_result, "上传文件成功")
                                            }
                                        } else {
                                            synchronized(list_result) { temp_index ++ }
                                        }
                                    }

                                    // 上传失败
                                    override fun _upload_fail() {
                                        synchronized(list_result) { temp_upload = false }
                                        uiThread {
                                            _view._get_base_upload_result(false, ArrayList(), "上传文件失败")
                                        }
                                    }
                                })
                            // Stops starting uploads once every model has been started or a
                            // failure has cleared the flag.
                            if (started_index == _file_models.size || !temp_upload) {
                                break
                            }
                        }
                    }
                } else {
                    uiThread {
                        _view._get_base_upload_result(false, ArrayList(), "获取Token错误")
                    }
                }
            } else {
                uiThread {
                    _view._get_base_upload_result(false, ArrayList(), "获取Token错误")
                }
            }
        }
    }


    /*
     * 上传文件到服务器
     * _file, 上传文件实体
     */
    override fun _insert_file(_file: ArrayList<FileModel>) {
        // Turns each FileModel into one JSON object and sends all of them in a single request, so
        // an empty input still sends the array "[]".
        doAsync {
            val _array = JSONArray()
            _file.indices.forEach { index ->
                val _map = HashMap<String, Any?>()
                // Uses the current user's id as uploader only when an app context is available;
                // otherwise the entry holds null.
                _map["uploader"] = get_app_context()?.let { get_user_id(it) }
                _map["file_url"] = _file[index]._file_url
                _map["file_path"] = _file[index]._file_path
                _map["name"] = _file[index]._file_name
                _map["attach_type"] = _file[index]._picture_type
                // The stored duration is divided by 1000 before sending, for example 15000 becomes
                // 15.
                _map["video_duration"] = _file[index]._duration / 1000
                _array.put(JSONObject(_map))
            }
            // The whole array is sent as one string value under attachList, not as nested JSON.
            val upload_object = get_model_upload()._insert_upload_file(mapOf("_interface_name" to "/api/pub/batchAddAttachmentAjax", "attachList" to _array.toString()))
            // A null model means the request produced no result.
            if (upload_object == null) {
                uiThread {
                    _view._get_base_insert_upload_result(false, null, "请求失败")
                }
            } else {
                // Success requires both msg and msg.obj to be present, and the view receives the
                // whole InsertFileModel, not just obj.
                if ((upload_object as InsertFileModel).msg != null && upload_object.msg.obj != null) {
                    uiThread {
                        _view._get_base_insert_upload_result(true, upload_object, "请求成功")
                    }
                } else {
                    uiThread {
                        // Covers a returned model whose msg or msg.obj is missing.
                        _view._get_base_insert_upload_result(false, null, "数据解析错误")
                    }
                }
            }
        }
    }
}
