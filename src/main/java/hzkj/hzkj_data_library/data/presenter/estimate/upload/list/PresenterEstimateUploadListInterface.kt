/*
 * Contract for asking a presenter to load estimate upload records by state and flag.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.upload.list

interface PresenterEstimateUploadListInterface {
    fun _get_estimate_upload_list(_state: String,_flag: String)
}
