/*
 * Uploads local files one at a time using a token from the "/uptoken" endpoint, then registers
 * uploaded files as attachments through a batch endpoint. Both working methods run their network
 * calls inside doAsync, so callers return at once and see results only through the view callbacks,
 * which always run on the UI thread. The FileModel list that _upload_file delivers carries the
 * url, path and name fields that _insert_file sends.
 */
package hzkj.hzkj_data_library.data.presenter.upload

import com.qiniu.android.storage.UpProgressHandler
import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.upload.FileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.SelectFileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.TokenModel
import hzkj.hzkj_data_library.data.model.upload.ModelSaleUploadImpl
import hzkj.hzkj_data_library.data.model.upload.ModelUploadListener
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONArray
import org.json.JSONObject

class PresenterSaleUploadImpl(val _view: ViewBaseUploadInterface) : PresenterUploadInterface {
    override fun _upload_file_model(_file_path: ArrayList<SelectFileModel>) {
        TODO("Not yet implemented")
    }

    override fun _insert_file(_file: ArrayList<FileModel>) {
        doAsync {
            // One JSON object per FileModel, in list order; an empty list sends an empty array.
            val _array = JSONArray()
            (0 until _file.size).forEach {
                val _map = HashMap<String, Any?>()
                // The uploader id is stored as null when no app context is available.
                _map["uploader"] = get_app_context()?.get_user_id()
                _map["file_url"] = _file[it]._file_url
                _map["file_path"] = _file[it]._file_path
                _map["name"] = _file[it]._file_name
                _array.put(JSONObject(_map))
            }
            // The whole array goes out as one string parameter named attachList, and the reply is
            // parsed as an InsertFileModel.
            val _interface = get_model_sale_base()._get_base_object(mapOf("_interface_name" to "/api/pub/batchAddAttachmentAjax",
                    "attachList" to _array.toString()), arrayOf(), InsertFileModel())
            // A null reply is reported as a request failure; a reply without msg or msg.obj is
            // reported as a parse error even though the call returned.
            when (_interface) {
                null -> uiThread { _view._get_base_insert_upload_result(false, null, "请求失败") }
                else -> {
                    val _model = _interface as InsertFileModel
                    when {
                        _model.msg == null || _model.msg.obj == null -> uiThread { _view._get_base_insert_upload_result(false, null, "数据解析错误") }
                        else -> uiThread { _view._get_base_insert_upload_result(true, _model, "请求成功") }
                    }
                }
            }
        }
    }

    @Synchronized
    override fun _upload_file(_list_file: ArrayList<String>) {
        doAsync {
            // The token must arrive before any upload starts; as? turns a reply of another type
            // into null, which takes the same error path as no reply.
            val _interface = get_model_sale_base()._get_base_object(mapOf("_interface_name" to "/uptoken"), arrayOf(), TokenModel()) as? TokenModel
            when (_interface) {
                null -> uiThread { _view._get_base_upload_result(false, arrayListOf(), "获取Token错误") }
                else -> {
                    // An empty token string is treated like a missing token, so no upload starts.
                    when (_interface.uptoken.isEmpty()) {
                        true -> uiThread {
                            _view._get_base_upload_result(false, arrayListOf(), "获取Token错误")
                        }
                        else -> {
                            // 1-based position of the file being uploaded; only the success
                            // callback advances it.
                            val _temp_index = AtomicInteger(1)
                            // Cleared by the failure callback so the loop stops starting new
                            // uploads.
                            val _temp_upload = AtomicBoolean(true)
                            // Collects results in upload order; it reaches the view only after the
                            // last file succeeds.
                            val _list_result = arrayListOf<FileModel>()
                            // Counts uploads already started; when it lags behind _temp_index the
                            // next file is due. With three files: start file 1, wait until success
                            // sets _temp_index to 2, start file 2, and so on.
                            var _index = 0
                            // Uploads run one after another: the next file starts once the previous success callback advances _temp_index
                            while (true) {
                                if (!_temp_upload.get()) return@doAsync
                                if (_index != _temp_index.get()) {
                                    _index++
                                    ModelSaleUploadImpl()._upload_file(_interface.uptoken, File(_list_file[_temp_index.get() - 1]), object : UpProgressHandler {
                                        override fun progress(_key: String?, _percent: Double) {
                                            uiThread {
                                                // The handler gives a fraction, so 0.456 becomes
                                                // 45.6 and is reported as 45 with the current file
                                                // position.
                                                val _val = _percent * 100
                                                _hzkj_log("${_val.toInt()}%")
                                                _view._get_base_upload_param(_temp_index.get(), _val.toInt())
                                            }
                                        }
                                    }, object : ModelUploadListener {
                                        override fun _upload_fail() {
                                            // Set before switching threads so the loop sees the
                                            // failure on its next pass; results already collected
                                            // are dropped and an empty list is reported.
                                            _temp_upload.set(false)
                                            uiThread {
                                                _view._get_base_upload_result(false, arrayListOf(), "上传文件失败")
                                            }
                                        }

                                        override fun _upload_success(_file_name: String, _file_url: String, _file_path: String, _file_type: String, _file_local_path: String) {
                                            val _result = FileModel()
                                            _result._file_name = _file_name
                                            _result._file_path = _file_path
                                            _result._file_url = _file_url
                                            _result._file_type = _file_type
                                            _result._file_local_path = _file_local_path
                                            _list_result.add(_result)
                                            // If the finished file is the last one, the whole list
                                            // is delivered; otherwise the increment lets the
                                            // waiting loop start the next file.
                                            when (_temp_index.get()) {
                                                _list_file.size -> uiThread {
                                                    _view._get_base_upload_result(true, _list_result, "上传文件成功")
                                                }
                                                else -> _temp_index.incrementAndGet()
                                            }
                                        }

                                    })
                                    // The loop exits right after launching the last file, so the
                                    // final result comes only from that file's callbacks.
                                    when {
                                        _temp_index.get() == _list_file.size || !_temp_upload.get() -> return@doAsync
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
