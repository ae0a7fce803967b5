/*
 * Sends new or changed sales schedule entries to the server on a background thread and reports the
 * outcome to the held view on the UI thread. Each method packs its arguments into two JSON
 * strings, an activity object sent as caObj and a schedule object sent as sObj. It adds the
 * current user id, or "0" when there is no app context, and passes everything with an endpoint
 * path to the shared sale model's _get_base_result. The reply leads to exactly one view callback,
 * which carries that same path so the view can tell which request finished.
 */
package hzkj.hzkj_data_library.data.presenter.sale.schedule.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

@Suppress("IMPLICIT_CAST_TO_ANY")
class PresenterSaleScheduleResultImpl constructor(val _view: ViewBaseResultInterface) :
    PresenterSaleScheduleResultInterface {

    /**
     * JvmName is needed because the JVM getter of the _view property is already named get_view,
     * and this function would clash with it.
     */
    @JvmName("_get_view") fun get_view() = _view

    /**
     * 新建 日程安排
     * */
    override fun _insert_schedule_info(
        _customer_id: String?,
        _customer_name: String?,
        _content: String?,
        _remind_date: String?,
        _remind: String?,
        _schedule_date: String?,
        _user_ids: String?
    ) {
        // The model call runs inside doAsync so the request stays off the main thread; every view
        // call is wrapped in uiThread to come back to it.
        doAsync {
            //创建 请求参数
            val _act_info_object: String = JSONObject(
                mapOf(
                    "cust_id" to _customer_id.neNull(),//客户 id
                    "act_type" to "v",
                    "content" to _content.neNull(),
                    "act_date" to _schedule_date.neNull(),//日期 yyyy-MM-dd
                    "begin_time" to _schedule_date + " 09:00:00",//开始时间 yyyy-MM-dd HH:mm:ss
                    "end_time" to _schedule_date + " 09:00:00",
                    "event_type" to "0"
                )
            ).toString()

            // Only "1" gives remind_adv "1"; any other value, null included, gives "-1". For
            // example, _remind "3" sends remind_adv "-1" with remind_cnt "3", and null sends "-1"
            // with "0".
            val remind_adv = if (_remind == "1") "1" else "-1"
            // begin_time and end_time are the same fixed 09:00:00 on the schedule date, so
            // "yyyy-MM-dd" becomes "yyyy-MM-dd 09:00:00".
            val _sch_info_object: String = JSONObject(
                mapOf(
                    "content" to _content.neNull(),
                    "remind_adv" to remind_adv,
                    "remind_cnt" to _remind.neNull("0"),
                    "begin_time" to _schedule_date + " 09:00:00",//开始时间 yyyy-MM-dd HH:mm:ss
                    "end_time" to _schedule_date + " 09:00:00",
                    "title" to _customer_name.neNull(),
                    "sch_date" to _schedule_date.neNull(),//日期 yyyy-MM-dd
                    "remind_time" to _remind_date.neNull(),//提前提醒的时间
                    "actors" to _user_ids.neNull()//执行人,以","分隔
                )
            ).toString()

            //创建 返回结果体
            val _result_new = get_model_sale_base()
                ._get_base_result(
                    mapOf(
                        "_interface_name" to "/api/sale/addScheduleAjax",
                        "userId" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                        "caObj" to _act_info_object,
                        "sObj" to _sch_info_object
                    )
                )

            // A null reply means the model returned nothing usable, so the view gets false with no
            // data.
            if (_result_new == null) {
                uiThread { get_view()._get_base_result(false, "/api/sale/addScheduleAjax", "请求失败", null) }
                return@doAsync
            } else {
                // The cast smart-casts _result_new for the msg access below; a reply of another
                // type would throw ClassCastException here.
                _result_new as ResultModel
                // msg is checked before success, so a missing msg and an unsuccessful one both
                // take the failure branch.
                if (_result_new.msg != null && _result_new.msg.success) {
                    // The data argument is null on every path, so the view only learns the flag,
                    // the path and the message.
                    uiThread { get_view()._get_base_result(true, "/api/sale/addScheduleAjax", "请求成功", null) }
                    return@doAsync
                } else {
                    uiThread { get_view()._get_base_result(false, "/api/sale/addScheduleAjax", "添加失败", null) }
                    return@doAsync
                }
            }
        }
    }


    /**
     * 更新  日程安排
     * */
    override fun _update_schedule_info(
        _schedule_id: String?,
        _act_id: String?,
        _customer_name: String?,
        _customer_id: String?,
        _content: String?,
        _remind_date: String?,
        _remind: String?,
        _schedule_date: String?,
        _user_ids: String?
    ) {
        // This works like insert, but it adds actId to the activity object and schemeId to the
        // schedule object so the server can find the entries to change.
        doAsync {
            //创建 请求参数
            val _act_info_object: String = JSONObject(
                mapOf(
                    "actId" to _act_id.neNull(),
                    "cust_id" to _customer_id.neNull(),//客户 id
                    "act_type" to "v",
                    "content" to _content.neNull(),
                    "act_date" to _schedule_date.neNull(),//日期 yyyy-MM-dd
                    "begin_time" to _schedule_date + " 09:00:00",//开始时间 yyyy-MM-dd HH:mm:ss
                    "end_time" to _schedule_date + " 09:00:00",
                    "event_type" to "0"
                )
            ).toString()

            // The remind rule is the same as in insert: only "1" maps to "1", and everything else
            // maps to "-1".
            val remind_adv = if (_remind == "1") "1" else "-1"
            val _sch_info_object: String = JSONObject(
                mapOf(
                    "schemeId" to _schedule_id.neNull(),//日程安排 id
                    "content" to _content.neNull(),
                    "remind_adv" to remind_adv,
                    "remind_cnt" to _remind.neNull("0"),
                    "begin_time" to _schedule_date + " 09:00:00",//开始时间 yyyy-MM-dd HH:mm:ss
                    "end_time" to _schedule_date + " 09:00:00",
                    "title" to _customer_name.neNull(),
                    "sch_date" to _schedule_date.neNull(),//日期 yyyy-MM-dd
                    "remind_time" to _remind_date.neNull(),//提前提醒的时间
                    "actors" to _user_ids.neNull()//执行人,以","分隔
                )
            ).toString()

            //创建 返回结果体
            val _result_new = get_model_sale_base()
                ._get_base_result(
                    mapOf(
                        "_interface_name" to "/api/sale/updateScheduleAjax",
                        "userId" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                        "caObj" to _act_info_object,
                        "sObj" to _sch_info_object
                    )
                )

            // As in insert, a null reply or one without a successful msg sends false to the view,
            // and success sends true.
            if (_result_new == null) {
                uiThread { get_view()._get_base_result(false, "/api/sale/updateScheduleAjax", "请求失败", null) }
                return@doAsync
            } else {
                _result_new as ResultModel
                if (_result_new.msg != null && _result_new.msg.success) {
                    uiThread { get_view()._get_base_result(true, "/api/sale/updateScheduleAjax", "请求成功", null) }
                    return@doAsync
                } else {
                    uiThread { get_view()._get_base_result(false, "/api/sale/updateScheduleAjax", "添加失败", null) }
                    return@doAsync
                }
            }
        }
    }
}

/**
 * The string itself, or _default when it is null.
 */
private fun String?.neNull(_default: String = ""): String = this ?: _default
