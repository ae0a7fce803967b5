/*
 * Loads a schedule list on a background thread and reports the outcome to the view on the UI
 * thread. A request map for "/api/selectPublicScheduleAjax" is built from the caller's filters and
 * the stored branch and user ids, then handed to the shared base model. The result then goes
 * through one of three branches, each calling the view's callback with a success flag, the path, a
 * list and a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.schedule.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleListModel
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzScheduleListImpl(_view: ViewScheduleListInterface): PresenterScheduleListInterface{

    /**
     * The only output channel: every outcome below is delivered through this view.
     */
    val _view = _view

    /**
     * 获取日程列表
     * _param_date 日期
     * _param_source 日程来源
     * _param_status 日程状态
     * _param_range 接收人类型
     */
    override fun _get_schedule_list(_param_date: String?, _param_source: String?, _param_status: String?, _param_range: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            // Null filters become empty strings and a missing app context sends "0" for both ids,
            // so every key is always present.
            val model = mbi._get_base_object(
                mapOf<String, String>(
                    "_interface_name" to "/api/selectPublicScheduleAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "date" to (_param_date ?: ""),
                    "source" to (_param_source ?: ""),
                    "status" to (_param_status ?: ""),
                    "sc_range" to (_param_range ?: "")
                ),
                arrayOf<String>(),
                ScheduleListModel()
            )
            // A null model means the request failed; the view gets false, an empty list and
            // "请求失败".
            if(model == null){
                uiThread {
                    _view._get_schedule_list(false,"/api/selectPublicScheduleAjax",arrayListOf(),"请求失败",
                        1,true,null)
                }
            }else{
                // An unchecked cast, which throws if the model returns any type other than
                // ScheduleListModel.
                val mbr = model as ScheduleListModel
                // A missing msg, a missing obj and an empty obj are all reported alike as "数据为空"
                // with an empty list.
                if(mbr.msg == null
                    || mbr.msg!!.obj == null
                    || mbr.msg!!.obj!!.size <= 0){
                    uiThread {
                        _view._get_schedule_list(false,"/api/selectPublicScheduleAjax",arrayListOf(),"数据为空",
                            1,true,null)
                    }
                }else{
                    uiThread {
                        // Only the flag, list and message differ between branches; the trailing 1,
                        // true and null are the same in all three.
                        _view._get_schedule_list(true,"/api/selectPublicScheduleAjax",mbr.msg!!.obj!!,"请求成功",
                            1,true,null)
                    }
                }
            }
        }
    }

}
