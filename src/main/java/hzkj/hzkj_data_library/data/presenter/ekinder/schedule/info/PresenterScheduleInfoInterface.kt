/*
 * Declares a presenter call that loads one schedule by source and id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info

interface PresenterScheduleInfoInterface{
    //获取日程信息
    fun _get_schedule_info( _param_source:String?,_param_schedule_id:String?)
}
