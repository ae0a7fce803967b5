/*
 * Declares refresh and paged load of the daily observation evaluation list, filtered by term,
 * class, status and check status.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

interface PresenterDailyObserEvalListInterface {
    fun _get_daily_observe_eva_list_refresh(_term_id: String?, _class_id: String?, _status: String?, _check_status: String?)
    fun _get_daily_observe_eva_list_load(_term_id: String?, _class_id: String?, _status: String?, _check_status: String?, _page:Int)
}
