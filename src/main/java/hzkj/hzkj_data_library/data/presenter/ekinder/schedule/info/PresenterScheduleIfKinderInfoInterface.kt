/*
 * Declares one presenter call that checks for a public schedule.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info

interface PresenterScheduleIfKinderInfoInterface{
    //获取是否有公共日程
    fun _get_schedule_has_kinder_info()
}
