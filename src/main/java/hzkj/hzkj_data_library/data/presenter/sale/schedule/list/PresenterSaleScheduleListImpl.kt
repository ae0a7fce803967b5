/*
 * Builds a schedule-list query off the main thread, sends it through the sale base model, and
 * reports the result to the view on the UI thread. A null or empty start date becomes
 * "2000-01-01", and null or empty user ids become the current user's id. Each outcome (null
 * response, non-empty list, empty list) ends with one view call carrying a success flag, the
 * endpoint path, a list and a message.
 */
package hzkj.hzkj_data_library.data.presenter.sale.schedule.list

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.main.MainScheduleListModel
import hzkj.hzkj_data_library.data.view.sale.schedule.ViewSaleScheduleListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class PresenterSaleScheduleListImpl(val _view: ViewSaleScheduleListInterface): PresenterSaleScheduleListInterface {
    override fun _get_schedule_list(_search_key: String?, _user_ids: String?, _start_date: String?, _status: String?) {
        doAsync {
            // This shadows the parameter, so the code below sees the defaulted value; for example,
            // null or "" becomes "2000-01-01".
            val _start_date = run { if (!_start_date.isNullOrEmpty()) _start_date!! else "2000-01-01" }
            val _user_ids = run {
                // 默认使用当前用户
                val _user_id = get_app_context()?.get_user_id() ?: ""
                // If there is no context or no stored user, actors becomes "", not "0" as in the
                // request's user_id below.
                if (!_user_ids.isNullOrEmpty()) _user_ids!! else _user_id
            }
            // The filters go out as one JSON string in "sObj"; the act_type value keeps its single
            // quotes literally.
            val _data = JSONObject(mapOf(
                "act_type" to "'v'"
                , "orderBy" to "my"
                , "content" to (_search_key ?: "")
                , "actors" to _user_ids
                , "begin_date" to _start_date
                , "result_condition" to (_status ?: "")
            )).toString()
            // 打印
            _hzkj_log(_data)
            // 调用对应的接口
            val _model_temp = get_model_sale_base()
            val _result_interface = _model_temp._get_base_object(
                    mapOf(
                            "_interface_name" to "/api/sale/selectSchemeListAjax"
                            , "user_id" to (get_app_context()?.get_user_id() ?: "0")
                            , "sObj" to _data
                    ), arrayOf<String>(), MainScheduleListModel()
            )
            // A null result is reported as a failed request with an empty list.
            if (_result_interface == null) {
                uiThread {
                    _view._get_schedule_list(
                            false, "/api/sale/selectSchemeListAjax", ArrayList(), "请求失败", 1, true, null
                    )
                }
                return@doAsync
            }
            // 解析数据
            val _model: MainScheduleListModel = _result_interface as MainScheduleListModel
            // Only a non-empty list counts as success; an empty or missing list goes to the else
            // branch.
            if (_model.msg != null && _model.msg.obj != null && _model.msg.obj.size > 0) {
                uiThread {
                    _view._get_schedule_list(
                            true, "/api/sale/selectSchemeListAjax", _model.msg.obj, "请求成功", 1, true, null
                    )
                }
                return@doAsync
            }
            else {
                uiThread {
                    _view._get_schedule_list(
                            false, "/api/sale/selectSchemeListAjax", ArrayList(), "数据为空", 1, true, null
                    )
                }
                return@doAsync
            }
        }
    }
}
