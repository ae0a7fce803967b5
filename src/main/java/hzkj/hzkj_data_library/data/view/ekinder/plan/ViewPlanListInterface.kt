/*
 * Callback with paging fields: a page number, a refresh flag and an extras map alongside the plan
 * result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.plan

import hzkj.hzkj_data_library.data.entity.ekinder.plan.PlanListModel

import java.util.HashMap

interface ViewPlanListInterface {
    /**
     * The model is one ObjModel, not a list, despite the paging parameters, and every argument
     * after the first may be null.
     */
    fun _get_plan_list(
        _result: Boolean,
        _interface_name: String?,
        _model: PlanListModel.MsgModel.ObjModel?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
