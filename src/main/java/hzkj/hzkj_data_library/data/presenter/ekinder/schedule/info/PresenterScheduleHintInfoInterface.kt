/*
 * Declares presenter calls that fetch plan hints and schedule hints, each filtered by optional
 * strings.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info

interface PresenterScheduleHintInfoInterface{
    //获取计划提示
    fun _get_plan_hint_info( _param_date:String?,_param_status:String?,_param_type:String?)

    //获取日程提示
    fun _get_schedule_hint_info(_param_date: String?, _param_source: String?, _param_status: String?, _param_range: String?)
}
