/*
 * Fetches, in the background, how many schedules fall on each date and reports to the view which
 * days of the month have any. The inputs are filled with defaults and packed as a JSON string into
 * the "sObj" parameter. That request goes through the shared sale model's _get_base_object. The
 * returned map of date strings to counts is reduced to a list of day numbers. Each outcome reaches
 * the view's _get_schedule_hint_info on the UI thread as a success flag, the interface path, the
 * list or null, and a message.
 */
package hzkj.hzkj_data_library.data.presenter.sale.schedule.info

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleHintModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleHintInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

//日程模块: 视图数据实现类
class PresenterSaleScheduleHintInfoImpl (
        //获取视图接口
        val _view : ViewScheduleHintInfoInterface
): PresenterSaleScheduleHintInfoInterface {

    //1.获取数据
    override fun _get_schedule_hint_info(
            _search_key: String?,                        //搜索内容
            _user_ids: String?,                          //自己或搜索成员id
            _start_date: String?,                        //开始时间
            _status: String?                             //日程状态
    ) {
        // The network call runs off the main thread, so every view callback below is wrapped in
        // uiThread.
        doAsync {
            //1.格式化数据
            val s_content = _search_key ?: ""
            // Null or empty member ids fall back to the current user's id, or "" without an app
            // context, so the query defaults to the caller's own schedules.
            val s_actors = if (_user_ids.isNullOrEmpty()) (get_app_context()?.get_user_id() ?: "") else (_user_ids ?: "")
            // A null or empty start date becomes "2000-01-01"; the else branch only sees non-empty
            // values.
            val s_begin_date = if (_start_date.isNullOrEmpty()) "2000-01-01" else (_start_date ?: "2000-01-01")
            val s_schedule_status = _status ?: ""

            //2.获取网络数据
            //2.1 查询参数
            val s_str_obj: String = JSONObject(
                    mapOf(
                            "act_type" to "'v'",
                            "orderBy" to "my",
                            "content" to s_content,
                            "actors" to s_actors,
                            "begin_date" to s_begin_date,
                            "result_condition" to s_schedule_status
                    )
            ).toString()
            _hzkj_log(s_str_obj)
            val s_sObj: ModelBaseInterface = get_model_sale_base()
            // A null result from the model counts as a failed request and is reported to the view
            // as "请求失败".
            val ss: ScheduleHintModel = s_sObj._get_base_object(
                    mapOf(
                            "_interface_name" to "/api/sale/selectSchemeCountListAjax",
                            "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                            "sObj" to s_str_obj
                    ),
                    arrayOf(),
                    ScheduleHintModel()
            ) as ScheduleHintModel? ?: run {
                uiThread {
                    _view._get_schedule_hint_info(
                            false,
                            "/api/sale/selectSchemeCountListAjax",
                            null,
                            "请求失败"
                    )
                }
                // Leaves the doAsync block so no data handling runs after the failure callback.
                return@doAsync
            }

            //2.2 整理数据
            //返回的日期格式: 2019-01-01
            val s_obj = ss.msg?.obj
            // Without msg.obj, the view gets a failure with "数据为空" instead of a list.
            if (s_obj != null) {
                //过滤有日程的日期列表
                val s_date_list = arrayListOf<Int?>()
                try {
                    //遍历日期列表
                    s_obj.forEach {
                        //有日程事件的日期列表 2019-01-01
                        try {
                            // Only dates whose count is above zero are kept.
                            if (it.value > 0) {
                                try {
                                    // Example: key "2019-01-05" splits into ["2019","01","05"],
                                    // and index 2 parses to 5, so day 5 is added. A key with fewer
                                    // parts or a non-numeric day is skipped by the empty catch.
                                    val s_array = it.key.split("-")
                                    s_date_list.add(s_array[2].toInt())
                                } catch (e : Exception) {

                                }
                            }
                        } catch (e : Exception) {

                        }
                    }
                } catch (e : Exception) {
                    // If walking the map throws, the view is told "数据异常".
                    uiThread {
                        _view._get_schedule_hint_info(
                                false,
                                "/api/sale/selectSchemeCountListAjax",
                                null,
                                "数据异常"
                        )
                    }
                }
                // The list holds day numbers only, not full dates, and is empty when no date has a
                // positive count.
                uiThread {
                    _view._get_schedule_hint_info(
                            true,
                            "/api/sale/selectSchemeCountListAjax",
                            s_date_list,
                            "请求成功"
                    )
                }
            } else {
                uiThread {
                    _view._get_schedule_hint_info(
                            false,
                            "/api/sale/selectSchemeCountListAjax",
                            null,
                            "数据为空"
                    )
                }
            }
        }
    }

}//end class
