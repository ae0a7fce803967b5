/*
 * Uploads files for the estimate module. Its token and file-record calls delegate to _bridg_object
 * on get_cache_estimate(). _upload_file builds a storage key of the form
 * estimate/upload/year/month/firstpart_millis.ext and hands the file to the Qiniu UploadManager.
 * The outcome reaches the ModelUploadListener from the completion callback.
 */
package hzkj.hzkj_data_library.data.model.upload

import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import hzkj.hzkj_data_library.base.global.get_cache_estimate
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.TokenModel
import org.json.JSONObject
import java.io.File
import java.util.Date

class ModelEstimateUploadImpl : ModelUploadInterface {

	override fun _get_upload_token(_map: Map<String, Any>): Any? {
		return get_cache_estimate()._bridg_object(_map,arrayOf(), TokenModel())
	}

	override fun _insert_upload_file(_map: Map<String, Any>): Any? {
		return get_cache_estimate()._bridg_object(_map,arrayOf(), InsertFileModel())
	}

	override fun _upload_file(_token: String, _file: File, _handler: UpProgressHandler, _listener: ModelUploadListener) {
		val date = Date()
		val time: String = date.time.toString() + ""
		// Date.year counts from 1900 and Date.month from 0, hence the +1900 and +1. Month index 2
		// gives folder 3, with no zero padding.
		val file_name: String = "estimate/upload/" + (1900 + date.year) + "/" + (1 + date.month) + "/"
		val configuration = Configuration.Builder().build()
		val upload_manager = UploadManager(configuration)
		val split = _file.name?.split(("\\.").toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
		// A name made only of dots leaves no parts once trailing empty parts are dropped, so the
		// upload fails before it starts.
		if (split == null || split.isEmpty()) {
			_listener._upload_fail()
		} else {
			var type: String = split[split.size - 1]
			type = ".$type"
			// Only the first and last dot-separated parts are kept: report.v1.pdf at time 123
			// becomes report_123.pdf. A name with no dot, such as data, is both name and type:
			// data_123.data.
			val key = file_name + split[0] + "_" + time + type
			upload_manager.put(_file, key, _token, object : UpCompletionHandler {
				override fun complete(upload_key: String?, info: ResponseInfo?, response: JSONObject?) {
					if(!info?.isOK!!) {
						_listener._upload_fail()
					} else {
						// The stored key is read back from the response JSON and passed to the
						// listener along with the public URL built from it.
						val _key = response?.getString("key") ?: throw NullPointerException()
						val http_key = "https://res.upload-cdn.example/" + _key
						_listener._upload_success(time, _key, http_key, split[split.size - 1], _file.path)
					}
				}
			}, UploadOptions(null, null, false, _handler, null, null))
		}
	}

}
