package hzkj.hzkj_data_library.data.presenter.ekinder.plan.info

/**
 *Describe: 计划详情表示器接口
 * 目前主要用于控制计划详情显示界面，类型为PlanInfoModel class
 */
interface PresenterPlanInfoInterface {

    /**
     * 获取计划详细
     *
     * @param _param_source      type
     * @param _param_schedule_id id
     */
    fun _get_plan_info(_param_source: String?, _param_schedule_id: String?)
}
