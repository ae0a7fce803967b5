/*
 * Gets upload tokens and records uploaded files by handing the request map, with an empty array
 * and a fresh TokenModel or InsertFileModel, to `get_cache_sale()._bridg_object`. `_upload_file`
 * builds a storage key from the first label of the kinder domain, the current year and month, and
 * the file's name, timestamp and extension. It then uploads the file with the Qiniu
 * `UploadManager` and reports only through `ModelUploadListener`. Every early exit calls
 * `_upload_fail`.
 */
package hzkj.hzkj_data_library.data.model.upload

import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import hzkj.hzkj_data_library.base.global.get_cache_sale
import hzkj.hzkj_data_library.base.global.get_kinder_domain
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.TokenModel
import org.json.JSONObject
import java.io.File
import java.util.Date

/**
 * 销售系统上传
 */
class ModelSaleUploadImpl : ModelUploadInterface {

    override fun _get_upload_token(_map: Map<String, Any>): Any? {
        // The caller's map is passed through unchanged; TokenModel is only the target instance the
        // bridge call fills or returns.
        return get_cache_sale()._bridg_object(_map, arrayOf(), TokenModel())
    }

    override fun _insert_upload_file(_map: Map<String, Any>): Any? {
        return get_cache_sale()._bridg_object(_map, arrayOf(), InsertFileModel())
    }

    override fun _upload_file(_token: String, _file: File, _handler: UpProgressHandler, _listener: ModelUploadListener) {
        val temp_domain = get_kinder_domain()?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        val temp_save_domain : String?
        if (temp_domain != null && temp_domain.isNotEmpty()){
            temp_save_domain = if (temp_domain[0]=="www"){
                temp_domain[1]
            }else{
                temp_domain[0]
            }
        }else{
            _listener._upload_fail()
            return
        }
        var temp_new_url = temp_save_domain
        if (temp_new_url == null){
            _listener._upload_fail()
            return
        }
        val currentData = Date()
        val currentTime = currentData.time.toString()
        // Date.year counts from 1900 and Date.month starts at 0, hence the offsets. Parts are not
        // zero-padded, so the third month gives ".../upload/<year>/3/".
        temp_new_url += "/upload/" + (currentData.year + 1900).toString() + "/" + (currentData.month + 1).toString() + "/"

        val config = Configuration.Builder()
                .build()
        val uploadManager = UploadManager(config)
        // Only the first and last dot-pieces are used: "a.b.jpg" becomes "a_<time>.jpg". A name
        // without a dot gives the same piece twice, as in "notes_<time>.notes".
        val temp_file_name = _file.name.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (temp_file_name.isNotEmpty()) {
            // key: <domain>/upload/<year>/<month>/<name>_<timestamp>.<ext>
            temp_new_url += temp_file_name[0] + "_" + currentTime + "." + temp_file_name[temp_file_name.size - 1]
            // The token authorises the put. `_handler` reaches the SDK through UploadOptions and
            // receives progress callbacks.
            uploadManager.put(_file, temp_new_url, _token, object : UpCompletionHandler {
                override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
                    if (info!!.isOK) {
                        // The key echoed by the server is used, not the locally built one. The
                        // listener receives currentTime as `_file_name`, that key as `_file_url`,
                        // the prefixed URL as `_file_path`, and the extension as `_file_type`.
                        val temp_url = response!!.getString("key")
                        val temp_sort_url = "http://res.sample.example/" + temp_url
                        _listener._upload_success(currentTime, temp_url, temp_sort_url, temp_file_name[temp_file_name.size - 1],_file.path)
                    }
                    else {
                        _listener._upload_fail()
                    }
                }
            }, UploadOptions(null, null, false, _handler, null, null))
        }else{
            // Reached when the file name is empty or made only of dots.
            _listener._upload_fail()
        }
    }

}
