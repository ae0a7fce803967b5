/*
 * Single-method callback carrying a Boolean result plus a nullable name, plan-info object and
 * error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.plan

import hzkj.hzkj_data_library.data.entity.ekinder.plan.PlanInfoModel

interface ViewPlanInfoInterface {
    fun _get_plan_info(_result: Boolean, _interface_name: String?, _model: PlanInfoModel.MsgModel.ObjModel?, _error: String?)
}
