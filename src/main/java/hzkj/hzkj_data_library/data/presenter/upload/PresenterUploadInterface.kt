/*
 * Declares three presenter operations: uploading file paths, uploading SelectFileModel items, and
 * inserting FileModel records.
 */
package hzkj.hzkj_data_library.data.presenter.upload

import hzkj.hzkj_data_library.data.entity.ekinder.upload.FileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.SelectFileModel

interface PresenterUploadInterface {
    fun _upload_file(_file_path: ArrayList<String>)
    fun _upload_file_model(_file_path: ArrayList<SelectFileModel>)
    fun _insert_file(_file: ArrayList<FileModel>)
}
