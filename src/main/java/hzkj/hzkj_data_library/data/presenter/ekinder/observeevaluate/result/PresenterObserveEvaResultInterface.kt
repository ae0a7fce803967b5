/*
 * Contract for the two oe_id-keyed delete requests that report through a view.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.result

interface PresenterObserveEvaResultInterface {
    fun _delete_daily_observe_eva_info(_param_id: String)
    fun _delete_daily_observe_eva_info_complete(_param_id: String)
}
