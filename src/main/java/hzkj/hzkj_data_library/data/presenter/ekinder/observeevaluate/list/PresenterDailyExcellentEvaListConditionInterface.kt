/*
 * Declares a parameterless refresh of the excellent evaluation filter conditions.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

interface PresenterDailyExcellentEvaListConditionInterface {
    fun _get_daily_excellent_eva_condition_list_refresh()
}
