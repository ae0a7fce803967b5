/*
 * Fetches the non-paged staff in/out attendance list for one date on a background thread and
 * reports it to the view on the UI thread. Branch and user ids come from the app context, and the
 * model result is cast to AttenceListModel. The view gets one of three outcomes: request failure,
 * a non-empty list, or an empty result. All three pass the same interface path, 1, true and null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.normal

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceListModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceNormalListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 考勤常规统计——考勤系统实现
 *
 * @param: _view：UI接口
 */
class PresenterHzAttenceNormalListImpl(val _view: ViewAttenceNormalListInterface):PresenterAttenceNormalListInterface {
    /**
     * 获取考勤常规统计table列表
     * 注意：不分页
     *
     * @param _param_date     日期
     */
    override  fun _get_attence_normal_list(
            _param_date:String
    ){
        //网络请求放入异步线程中处理
        doAsync {
            //数据实体层对象声明
            val mai    = get_model_attence_hz()
            //参数设置
            val ctx    = get_app_context()
            // If there is no context or no stored branch id, "0" is sent, so the branch_id key is
            // always present in the request.
            val _param_branch_id = if(ctx!=null){ get_branch_id(ctx) ?: "0" }else{"0"}
            val ctxs   = get_app_context()
            // The user id uses the same fallback, so a missing context sends "0" for both ids.
            val _param_user_id:String  = if(ctxs!=null){ get_user_id(ctxs) ?: "0" }else{"0"}
            //网络请求
            var o      = mai._get_attence_shift_list(
                    mapOf(
                            "_interface_name" to "/api/attendance/selectTodayStaffIoAjax",
                            "branch_id"       to _param_branch_id,
                            "user_id"         to _param_user_id,
                            "date"            to _param_date
                    ))
            //如果为null，发布UI线程发布失败信息
            if(o == null){
                // With Anko, this block runs on the main thread only while the presenter,
                // available as it, is still reachable.
                uiThread {
                    it._view._get_attence_normal_list(
                        false,
                        "/api/attendance/selectTodayStaffIoAjax",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            }else {
                //因o是any类型，为了之后方法切换保证,做一次强转
                val orable =  o as AttenceListModel
                //非空对象，解析msg
                if (orable.msg != null && orable.msg.obj != null && orable.msg.obj.size > 0) {
                    //返回成功消息，请求成功消息
                    uiThread {
                        // Reached only when msg and msg.obj are non-null and the list has at least
                        // one item; that list is passed to the view unchanged.
                        it._view._get_attence_normal_list(
                                true,
                                "/api/attendance/selectTodayStaffIoAjax",
                                orable.msg.obj,
                                "请求成功",
                                1,
                                true,
                                null
                        )
                    }
                } else {
                    //返回成功消息，数据为空消息
                    uiThread {
                        // A null msg, a null obj or a zero-size list also reports false, so the
                        // view can tell this apart from a failed request only by the message
                        // string.
                        it._view._get_attence_normal_list(
                            false,
                            "/api/attendance/selectTodayStaffIoAjax",
                            ArrayList(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                }
            }
        }
    }
}
