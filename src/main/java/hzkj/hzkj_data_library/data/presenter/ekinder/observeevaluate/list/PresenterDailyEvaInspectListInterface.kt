/*
 * Declares two calls for the daily evaluation inspection list, filtered by term, check status,
 * teacher and infant; only the load call takes a page number.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

interface PresenterDailyEvaInspectListInterface {
    fun _get_daily_eva_inspect_list_refresh(_term_id:String?, _check_status:String?, _teacher_id:String?, _infant_id:String?)
    fun _get_daily_eva_inspect_list_load(_term_id:String?, _check_status:String?, _teacher_id:String?, _infant_id:String?, _page:Int)
}
