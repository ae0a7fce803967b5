/*
 * Requests one plan's detail off the main thread through the kinder base model and hands the
 * outcome to the view on the UI thread. The view's single callback reports one of three outcomes:
 * a failed request, an empty response, or success with the plan data. Each call reports the
 * interface path it used.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.plan.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.plan.PlanInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.plan.ViewPlanInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 *Describe: 计划详情表示器实现
 * 目前主要用于控制计划详情显示界面，然后发送请求并获取PlanInfoModel class数据
 */
class PresenterHzPlanInfoImpl//构造方法，这里的view用于请求结果显示
(//表示对象
        val _view: ViewPlanInfoInterface) : PresenterPlanInfoInterface {
    /**
     * 获取计划详细
     *
     * @param _param_source      type
     * @param _param_schedule_id schedule_id
     */
    override fun _get_plan_info(_param_source: String?, _param_schedule_id: String?) {
        // Branch and user ids fall back to "0" when no app context exists, and null parameters are
        // sent as empty strings.
        doAsync {
            //模型
            val mbi = get_model_kinder_base()
            //请求结果实体
            val r: Any? = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/selectScheduleInfoAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "scheme_id" to (_param_schedule_id ?: ""),
                    "source" to (_param_source ?: "")
            ), arrayOf(), PlanInfoModel())
            //请求结果为空
            if (r == null) {
                // A null result means the request itself produced nothing, so the view gets false
                // and no data.
                uiThread {
                    _view._get_plan_info(false, "/api/selectScheduleInfoAjax", null, "请求失败")
                }
            } else {
                //返回数据为空
                if ((r as PlanInfoModel).msg == null || r.msg.obj == null) {
                    // The request returned an object but msg or msg.obj is null, so the view gets
                    // false with null data.
                    uiThread {
                        _view._get_plan_info(false, "/api/selectScheduleInfoAjax", null, "数据为空")                            }
                } else {
                    uiThread {
                        // The check above guarantees that msg.obj is not null here.
                        _view._get_plan_info(true, "/api/selectScheduleInfoAjax", (r as PlanInfoModel).msg.obj, "请求成功")
                    }
                }
            }
        }
    }


}
