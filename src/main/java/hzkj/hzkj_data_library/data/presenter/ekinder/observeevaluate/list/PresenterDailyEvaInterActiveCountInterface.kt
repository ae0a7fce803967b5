/*
 * Declares a call that fetches the interaction count for one _oe_id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

interface PresenterDailyEvaInterActiveCountInterface {
    fun _get_daily_eva_inter_active_count(_oe_id:String?)
}
