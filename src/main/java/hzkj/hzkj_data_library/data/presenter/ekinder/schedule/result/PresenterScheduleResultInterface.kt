package hzkj.hzkj_data_library.data.presenter.ekinder.schedule.result

/**
 * Contract for creating, editing and deleting schedules; class and person variants differ only in
 * the reminder meaning and the scope id.
 */
interface PresenterScheduleResultInterface {

    /**
     * 添加班级日程
     * _schedule_status 日程状态 1.待办2.完成 3.未完成
     * _schedule_content 日程内容
     * _schedule_start_time 开始时间
     * _schedule_remind_time 提醒时间 不选则传空
     * _schedule_reminder 提醒人 多个用"," 拼接
     * _schedule_range 日程范围 1.园所 2.班级 3.指定人
     * _param_branch_id branch_id 登陆内包含
     * _scope_id 范围主键 类型为班级则填班级主键 类型为指定人则填指定人ID 多个用","拼接
     */
    fun _insert_schedule_info(
        _schedule_status: String?,
        _schedule_content: String?,
        _schedule_start_time: String?,
        _schedule_remind_time: String?,
        _schedule_reminder: String?,
        _schedule_range: String?,
        _param_branch_id: String?,
        _scope_id: String?
    )

    /**
     * 添加个人日程
     * _schedule_status 日程状态 1.待办2.完成 3.未完成
     * _schedule_content 日程内容
     * _schedule_start_time 开始时间
     * _schedule_remind_time 提醒时间 不选则传空
     * _schedule_reminder 备注
     * _schedule_range 日程范围 3.个人
     * _param_branch_id branch_id 登陆内包含
     */
    fun _insert_person_plan_info(
        _schedule_status: String?,
        _schedule_content: String?,
        _schedule_start_time: String?,
        _schedule_remind_time: String?,
        _schedule_reminder: String?,
        _schedule_range: String?,
        _param_branch_id: String?
    )

    /**
     * 更新班级日程
     * _schedule_id 日程ID
     * _schedule_status 日程状态 1.待办2.完成 3.未完成
     * _schedule_content 日程内容
     * _schedule_start_time 开始时间
     * _schedule_remind_time 提醒时间 不选则传空
     * _schedule_reminder 提醒人 多个用"," 拼接
     * _schedule_range 日程范围 1.园所 2.班级 3.指定人
     * _param_branch_id branch_id 登陆内包含
     * _scope_id 范围主键 类型为班级则填班级主键 类型为指定人则填指定人ID 多个用","拼接
     */
    fun _update_schedule_info(
        _schedule_id: String?,
        _schedule_status: String?,
        _schedule_content: String?,
        _schedule_start_time: String?,
        _schedule_remind_time: String?,
        _schedule_reminder: String?,
        _schedule_range: String?,
        _param_branch_id: String?,
        _scope_id: String?
    )

    /**
     * 更新个人日程
     * _schedule_id 日程ID
     * _schedule_status 日程状态 1.待办2.完成 3.未完成
     * _schedule_content 日程内容
     * _schedule_start_time 开始时间
     * _schedule_remind_time 提醒时间 不选则传空
     * _schedule_reminder 备注
     * _schedule_range 日程范围 3.个人
     * _param_branch_id branch_id 登陆内包含
     */
    fun _update_person_plan_info(
        _schedule_id: String?,
        _schedule_status: String?,
        _schedule_content: String?,
        _schedule_start_time: String?,
        _schedule_remind_time: String?,
        _schedule_reminder: String?,
        _schedule_range: String?,
        _param_branch_id: String?
    )

    /**
     * 删除日程
     * _schedule_id 日程ID
     */
    fun _delete_schedule_info(_schedule_id:String?)

    /**
     * 更新计划的任务
     * _schedule_id 日程ID
     * _schedule_status 日程状态1 待办2 完成 3未完成
     * _task_id主键 多个用"," 拼接
     */
    fun _update_scheme_task(_schedule_id:String?,_schedule_status:String?,_task_id:String?)
}
