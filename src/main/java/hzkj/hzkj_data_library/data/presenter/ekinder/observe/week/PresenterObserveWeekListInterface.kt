/*
 * Declares the single call that loads all weeks of a term by its id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.week

interface PresenterObserveWeekListInterface {
    fun _get_observe_week_list(_param_term_id:String)
}
