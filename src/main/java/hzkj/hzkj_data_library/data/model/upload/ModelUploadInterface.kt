/*
 * Contract for upload models: fetch a token, upload a file with progress and listener callbacks,
 * then record the upload.
 */
package hzkj.hzkj_data_library.data.model.upload

import com.qiniu.android.storage.UpProgressHandler
import java.io.File

interface ModelUploadInterface {

    fun _get_upload_token(_map: Map<String,Any>): Any?

    fun _insert_upload_file(_map: Map<String, Any>): Any?

    fun _upload_file(_token: String, _file: File, _handler: UpProgressHandler, _listener: ModelUploadListener)

}
