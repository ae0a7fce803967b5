/*
 * Uploads local files one after another with a fetched token, and registers uploaded attachments
 * with a server, reporting each outcome to the view on the UI thread. Both operations do their
 * network work in a doAsync background block and post results back through uiThread. Uploading
 * first requests a token, then hands files by list position to a per-file upload model. Each
 * success callback adds a FileModel to a shared result list and advances a shared index that
 * releases the next file. A failure callback clears a shared flag that stops further starts.
 */
package hzkj.hzkj_data_library.data.presenter.upload

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.upload.FileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.SelectFileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.TokenModel
import hzkj.hzkj_data_library.data.model.upload.ModelEstimateUploadImpl
import hzkj.hzkj_data_library.data.model.upload.ModelUploadListener
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface
import com.qiniu.android.storage.UpProgressHandler
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONArray
import org.json.JSONObject

class PresenterEstimateUploadImpl(val _view: ViewBaseUploadInterface) :
	PresenterUploadInterface {

	override fun _insert_file(_file: ArrayList<FileModel>) {
		  doAsync {
			    // Each FileModel becomes one JSON object with the current user id as uploader; the
			    // whole array is sent as a string in the attachList field.
			    var _temp_file_list = JSONArray()
				for (item in _file.indices){
					val map = HashMap<String, Any?>()
					// This is null when there is no app context, so the uploader key then holds
					// null.
					map["uploader"] = get_app_context()?.let { get_user_id(it) }
					map["file_url"] = _file[item]._file_url
					map["file_path"] = _file[item]._file_path
					map["name"] = _file[item]._file_name
					_temp_file_list.put(JSONObject(map as Map<*, *>?))
				}
                val _temp_result = get_model_sale_base()._get_base_object(mapOf("_interface_name" to "/api/pub/batchAddAttachmentAjax", "attachList" to _temp_file_list.toString()), arrayOf(), InsertFileModel())
				// A null result means the request itself failed; a result whose msg.obj is null
				// counts as a parse error, so success needs both checks to pass.
				if (_temp_result == null) {
					  uiThread {
						   _view._get_base_insert_upload_result(false, null, "请求失败")
					  }
				}else{
					 if ((_temp_result as InsertFileModel).msg?.obj == null) {
						  uiThread {
							   _view._get_base_insert_upload_result(false, null, "数据解析错误")
						  }
					 }else{
						  uiThread {
							   _view._get_base_insert_upload_result(true, (_temp_result as InsertFileModel), "请求成功")
						  }
					 }
				}
        }
	}

	override fun _upload_file_model(_file_path: ArrayList<SelectFileModel>) {
		TODO("Not yet implemented")
	}

	@Synchronized
	override fun _upload_file(_list_file: ArrayList<String>) {
		  doAsync {
			   val _temp_token = get_model_estimate_base()._get_base_object(mapOf("_interface_name" to "/uptoken"), arrayOf(), TokenModel())
			   // A result that is not a TokenModel, or an empty token, ends the upload with a
			   // single failure report, and no file is sent.
			   if ((_temp_token is TokenModel) && _temp_token.uptoken.isNotEmpty()) {
				    val _temp_upload = AtomicBoolean(true)
				    // The index is 1-based and names the file in progress; _temp_started trails
				    // it, so a file starts only when the two differ. With three files: file 1
				    // starts, the loop waits until its success moves the index to 2, then file 2
				    // starts, then file 3.
				    val _temp_index = AtomicInteger(1)
				    val _list_result = ArrayList<FileModel>()
				    var _temp_started = 0
				    // Files are uploaded one at a time: the next upload starts only after the success callback advances _temp_index
				    while (true){
						 if (!_temp_upload.get()) {
							 break
						 }
						 if (_temp_started != _temp_index.get()) {
							 _temp_started ++
							 val _temp_upload_model = ModelEstimateUploadImpl()
							 _temp_upload_model._upload_file(_temp_token.uptoken, File(_list_file[_temp_index.get() - 1]), UpProgressHandler { key, percent ->
								 uiThread {
									 // The percent is a fraction, so 0.456 is shown as 45.
									 val _temp_percent = (percent * 100).toInt()
									 _hzkj_log("${_temp_percent}%")
									 _view._get_base_upload_param(_temp_index.get(), _temp_percent)
								 }
							 }, object : ModelUploadListener {
								 override fun _upload_success(_file_name: String, _file_url: String, _file_path: String, _file_type: String, _file_local_path: String) {
									 val _file_model = FileModel()
									 with(_file_model){
										 this._file_name = _file_name
										 this._file_path = _file_path
										 this._file_url = _file_url
										 this._file_type = _file_type
										 this._file_local_path = _file_local_path
									 }
									 _list_result.add(_file_model)
									 // Only the last file's success reports the collected list;
									 // earlier successes just advance the index, which lets the
									 // loop start the next file.
									 if (_temp_index.get() == _list_file.size) {
										 uiThread {
											 _view._get_base_upload_result(true, _list_result, "上传文件成功")
										 }
									 }else{
										 _temp_index.incrementAndGet()
									 }
								 }

								 override fun _upload_fail() {
									 // Clearing the flag makes the loop exit before any later file
									 // starts.
									 _temp_upload.set(false)
									 uiThread {
										 _view._get_base_upload_result(false, ArrayList(), "上传文件失败")
									 }
								 }
							 })
							 // Once the last file has started the loop ends, so that file's result
							 // arrives only through the callbacks.
							 if (_temp_index.get() == _list_file.size) {
								 break
							 }else if (!_temp_upload.get()) {
								 break
							 }
						 }
				    }
			   }else{
				    uiThread {
						  _view._get_base_upload_result(false, ArrayList(), "获取Token错误")
				    }
			   }
        }
	}


}
