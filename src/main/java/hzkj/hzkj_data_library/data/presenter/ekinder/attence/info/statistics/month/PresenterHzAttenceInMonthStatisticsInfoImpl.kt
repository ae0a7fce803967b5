/*
 * Fetches a school's monthly attendance statistics off the main thread and reports the outcome to
 * the view. The request map combines the caller's date, type and org id with branch and user ids
 * read from the app context, using "0" for each when no context exists. Every view callback is
 * posted through uiThread, and the view gets one of three outcomes: failure, empty data, or
 * success with the statistics object.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.statistics.month

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInMonthStatisticsInfoModel
import hzkj.hzkj_data_library.data.model.ekinder.attence.ModelAttenceInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInMonthStatisticsInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceInMonthStatisticsInfoImpl(val _view : ViewAttenceInMonthStatisticsInfoInterface) : PresenterAttenceInMonthStatisticsInfoInterface{

    /**
     * XX月 本校统计
     * URL:/api/attendance/selectAttendStatisticsInfoAjax
     */
    override fun _get_attence_in_month_statistics_info(_param_date: String, _param_type: String, _param_org_id: String) {

        // The model call inside this block runs on a background thread, so the view must not be
        // touched here directly.
        doAsync{
            val _model : ModelAttenceInterface = get_model_attence_hz()
            val _result = _model._get_attence_in_month_statistics_info(mapOf(
                    "_interface_name" to "/api/attendance/selectAttendStatisticsInfoAjax", // 接口名称
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "org_id" to _param_org_id,
                    "type" to _param_type,
                    "date" to _param_date
            ))
            // A null model result counts as a failed request: the view gets false, the endpoint
            // path and no data.
            if(_result==null){ // 请求失败
                uiThread {
                    _view._get_attence_in_month_statistics_info(false,"/api/attendance/selectAttendStatisticsInfoAjax",null,"请求失败")
                }
            } else {
                // Any missing level of msg, obj or list, or a list of size zero, is reported as
                // "数据为空" instead of success. The success branch therefore never meets a null msg
                // or obj behind its !! operators.
                val _attence_in_month_statistics_info_result : AttenceInMonthStatisticsInfoModel? = _result as AttenceInMonthStatisticsInfoModel?
                if(_attence_in_month_statistics_info_result==null || _attence_in_month_statistics_info_result.msg == null  || _attence_in_month_statistics_info_result.msg!!.obj ==null || _attence_in_month_statistics_info_result.msg!!.obj!!.list ==null || _attence_in_month_statistics_info_result.msg!!.obj!!.list!!.size <= 0)
                {
                    uiThread {
                        _view._get_attence_in_month_statistics_info(false,"/api/attendance/selectAttendStatisticsInfoAjax",null,"数据为空")
                    }
                } else {
                    // The view receives the whole obj wrapper rather than the list itself.
                    uiThread{
                        _view._get_attence_in_month_statistics_info(true,"/api/attendance/selectAttendStatisticsInfoAjax", _attence_in_month_statistics_info_result.msg!!.obj , "请求成功")
                    }
                }
            }
        }
    }
}
