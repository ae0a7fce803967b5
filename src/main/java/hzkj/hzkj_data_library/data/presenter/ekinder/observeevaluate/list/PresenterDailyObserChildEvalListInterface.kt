/*
 * Declares refresh and paged load of one infant's evaluations within a term; only load takes a
 * page.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

interface PresenterDailyObserChildEvalListInterface {
    fun _get_daily_observe_child_eva_list_refresh(_term_id:String?, _infant_id:String?)
    fun _get_daily_observe_child_eva_list_load(_term_id: String?, _infant_id:String?, _page:Int)
}
