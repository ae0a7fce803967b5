/*
 * Declares the refresh and next-page record loads that a presenter must provide.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.record

interface PresenterEstimateRecordListInterface {

    fun _get_estimate_record_list_refresh(_type: String)

    fun _get_estimate_record_list_load(_type: String, _page: Int)
}
