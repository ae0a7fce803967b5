package hzkj.hzkj_data_library.data.model.upload

import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.base.global.get_kinder_domain
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.TokenModel
import java.io.File
import java.util.Date

class ModelHzUploadImpl : ModelUploadInterface {

	override fun _get_upload_token(_map: Map<String, Any>): Any? {
		return get_cache()._bridg_object(_map,arrayOf(), TokenModel())
	}

	override fun _insert_upload_file(_map: Map<String, Any>): Any? {
		return get_cache()._bridg_object(_map,arrayOf(), InsertFileModel())
	}

	override fun _upload_file(_token: String, _file: File, _handler: UpProgressHandler, _listener: ModelUploadListener) {
		val _domain: String? = get_kinder_domain()
		val strings: Array<String> = _domain?.split(("\\.").toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: run {
			arrayOf()
		}
		//判断是否有域名
		if (strings.isEmpty()) {
			_listener._upload_fail()
			return
		}
		//获取域名前缀
		var prefix = if ("www" == strings[0]) strings[1] else strings[0]
		if(null == prefix) {
			_listener._upload_fail()
			return
		}
		//构建存储文件地址
		val date = Date()
		// This millisecond string goes into the key and is also returned to the listener as the
		// first success argument.
		val time: String = date.time.toString() + ""
		// Date.year counts from 1900 and Date.month from 0, so month index 0 yields folder 1.
		val file_name: String = prefix + "/upload/" + (1900 + date.year) + "/" + (1 + date.month) + "/"
		//七牛云上传工具配置，使用默认即可
		val configuration = Configuration.Builder().build()
		val upload_manager = UploadManager(configuration)
		//获取上传文件名称，并根据.分割为数组
		val split = _file.name?.split(("\\.").toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
		//判断上传文件是否完整
		if (split == null || split.isEmpty()) {
			_listener._upload_fail()
		} else {
			//文件类型
			var type: String = split[split.size - 1]
			type = ".$type"
			//文件名称
			val key = file_name + split[0] + "_" + time + type
			upload_manager.put(_file, key, _token, { _, info, response ->
				if (!info!!.isOK) {
					_listener._upload_fail()
				} else {
					val _key = response?.getString("key") ?: throw NullPointerException()
					var http_key = "http://res.upload-cdn.example/" + _key
					// A missing application context compares as an empty string, which keeps the
					// default URL base.
					if("com.melsatia.org.dh" == get_app_context()?.getApplicationInfo()?.packageName ?: "") {
						http_key = "http://res.partner-cdn.example/" + _key
					}
					//通知上传成功
					_listener._upload_success(time, _key, http_key, split[split.size - 1], _file.path)
				}
			}, UploadOptions(null, null, false, _handler, null, null))
		}
	}

}
