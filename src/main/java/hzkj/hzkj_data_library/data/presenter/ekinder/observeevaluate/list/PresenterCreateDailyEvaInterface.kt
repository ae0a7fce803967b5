/*
 * Declares the call that creates a daily observation evaluation for a class in a term.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

interface PresenterCreateDailyEvaInterface {
    fun _create_daily_observe_eva_info(_term_id: String, _class_id: String, _class_name: String)
}
