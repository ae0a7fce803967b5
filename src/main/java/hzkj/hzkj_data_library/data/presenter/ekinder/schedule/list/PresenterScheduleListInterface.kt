package hzkj.hzkj_data_library.data.presenter.ekinder.schedule.list

/**
 * Contract for loading schedules; implementations report the result through the view rather than
 * returning it.
 */
interface PresenterScheduleListInterface {

    /**
     * 获取日程列表
     * _param_date 日期
     * _param_source 日程来源
     * _param_status 日程状态 1.待办 2.完成 3.未完成
     * _param_range 日程类型 1.园所2.班级3.个人
     */
    fun _get_schedule_list(_param_date:String?,_param_source:String?,_param_status:String?,_param_range:String?)
}
