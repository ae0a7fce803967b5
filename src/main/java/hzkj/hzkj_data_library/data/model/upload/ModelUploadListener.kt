/*
 * Callbacks reporting an upload's outcome: success with name, URLs, type and local path, or
 * failure.
 */
package hzkj.hzkj_data_library.data.model.upload

interface ModelUploadListener {

    fun _upload_success(_file_name: String, _file_url: String, _file_path: String, _file_type : String,_file_local_path: String)

    fun _upload_fail()

}
