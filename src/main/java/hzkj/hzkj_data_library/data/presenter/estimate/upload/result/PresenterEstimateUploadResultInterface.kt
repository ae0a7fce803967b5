/*
 * Declares the three estimate-upload record operations a presenter offers: mark failed, delete,
 * attach a file path.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.upload.result

interface PresenterEstimateUploadResultInterface {
    fun _update_estimate_upload_fail_info(_id: String)
    fun _delete_estimate_upload_info(_id: String)
    fun _insert_estimate_upload_info(_id: String, _path: String)
}
