/*
 * Fetches one month's per-day schedule counts on a background thread and turns them into the
 * day-of-month numbers whose count is positive. The first method queries private schedules and the
 * second queries public ones. Each builds a string parameter map, calls the schedule model's
 * `_get_schedule_hint_info`, and casts the result to ScheduleHintModel. In that map, branch and
 * user ids fall back to "0" when there is no app context, and null arguments become empty strings.
 * Every outcome reaches the view through its single callback on the UI thread, with a success
 * flag, the endpoint path, the day list or null, and a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_schedule_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleHintModel
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleHintInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 日程表 提示信息
 */
class PresenterHzScheduleHintInfoImpl(val _view: ViewScheduleHintInfoInterface) : PresenterScheduleHintInfoInterface {
    /**
     * 查询个人日程 提示信息 根据date
     */
    override fun _get_plan_hint_info(_param_date: String?, _param_status: String?, _param_type: String?) {
        // The model call runs off the main thread, and every view callback is wrapped in uiThread
        // so the view is only touched on the UI thread.
        doAsync {
            val _inf = get_model_schedule_hz()
            // The path goes both into the map and back to the view, so the shared callback can
            // tell which query answered.
            val _interface_name = "/api/selectMonthPrivateScheduleAjax"
            val _hash_map = mapOf<String, String>(
                    "_interface_name" to _interface_name,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?:"0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it)} ?: "0"),
                    "date" to (_param_date ?: ""),
                    "in_status" to (_param_status ?: ""),
                    "search_type" to (_param_type ?: "")
            )
            // A null result, whether returned by the model or produced by the nullable cast, is
            // reported as a failed request.
            val _result = _inf._get_schedule_hint_info(_hash_map) as ScheduleHintModel?
            if (_result == null) {
                uiThread {
                    _view._get_schedule_hint_info(false, _interface_name, null, "请求失败")
                }
            } else {
                // Days are added in the map's iteration order, with no sorting or de-duplication
                // here.
                val _list = arrayListOf<Int?>()
                if (_result.msg != null && _result.msg.obj != null) {
                    try {
                        _result.msg.obj.entries.forEach {
                            try {
                                // For example, a key ending in "-07" with value "3" adds 7, while
                                // value "0" adds nothing. A non-numeric value, or a key with fewer
                                // than three dash-separated parts, throws, and the empty catch
                                // drops only that entry.
                                val _d = it.value.toInt()
                                if (_d > 0) {
                                    // key 形如 yyyy-MM-dd，取日
                                    _list.add(it.key.split("-")[2].toInt())
                                }
                            } catch (ex: Exception) {

                            }
                        }
                    } catch (e: Exception) {
                        uiThread {
                            _view._get_schedule_hint_info(false, _interface_name, null, "数据异常")
                        }
                    }
                    // This is reached whenever msg and obj are present, so an empty obj still
                    // reports success with an empty list.
                    uiThread {
                        _view._get_schedule_hint_info(true, _interface_name, _list, "请求成功")
                    }
                } else {
                    // A missing msg or obj gets its own message, distinct from a null result.
                    uiThread {
                        _view._get_schedule_hint_info(false, _interface_name, null, "数据为空")
                    }
                }
            }
        }
    }


    /**
     * 查询日程表 提示信息 根据date
     */
    override fun _get_schedule_hint_info(_param_date: String?, _param_source: String?, _param_status: String?, _param_range: String?) {
        // This follows the same flow as the private query, differing only in the endpoint and the
        // filter keys source, status and sc_range.
        doAsync {
            val _inf = get_model_schedule_hz()
            val _interface_name = "/api/selectMonthPublicScheduleAjax"
            val _hash_map = mapOf<String, String>(
                    "_interface_name" to _interface_name,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?:"0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it)} ?: "0"),
                    "date" to (_param_date ?: ""),
                    "source" to (_param_source ?: ""),
                    "status" to (_param_status ?: ""),
                    "sc_range" to (_param_range ?: "")
            )
            // The view receives this endpoint's path, so its callback can separate public results
            // from private ones.
            val _result = _inf._get_schedule_hint_info(_hash_map) as ScheduleHintModel?
            if (_result == null) {
                uiThread {
                    _view._get_schedule_hint_info(false, _interface_name, null, "请求失败")
                }
            } else {
                val _list = arrayListOf<Int?>()
                if (_result.msg != null && _result.msg.obj != null) {
                    try {
                        _result.msg.obj.entries.forEach {
                            try {
                                val _d = it.value.toInt()
                                // A key such as one ending in "-15" with a count of "2" adds 15 to
                                // the list.
                                if (_d > 0) {
                                    // key 形如 yyyy-MM-dd，取日
                                    _list.add(it.key.split("-")[2].toInt())
                                }
                            } catch (ex: Exception) {

                            }
                        }
                    } catch (e: Exception) {
                        uiThread {
                            _view._get_schedule_hint_info(false, _interface_name, null, "数据异常")
                        }
                    }
                    uiThread {
                        _view._get_schedule_hint_info(true, _interface_name, _list, "请求成功")
                    }
                } else {
                    uiThread {
                        _view._get_schedule_hint_info(false, _interface_name, null, "数据为空")
                    }
                }
            }
        }
    }
}
