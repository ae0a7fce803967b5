/*
 * Loads attendance punch-card lists for a date and organisation on a background thread and reports
 * the outcome to the view on the UI thread. Both calls build a parameter map for the same endpoint
 * path, with branch and user ids read from the app context, or "0" when there is no context. Each
 * call then passes that map to the object returned by get_model_attence_hz. The view then gets one
 * of three outcomes: failure when the model returns null, success with the list when it has
 * entries, or "数据为空" otherwise.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.punch

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttencePunchCardListModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttencePunchCardListInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttencePunchCardListImpl(val _view: ViewAttencePunchCardListInfoInterface) :
    PresenterAttencePunchCardListInterface{
    /**
     * A null _param_type is sent as an empty string, and a null _param_select_type is sent as
     * "situation" "0".
     */
    override fun _get_attence_already_punch_list(
        _param_date: String,
        _param_type: String?,
        _param_org_id: String,
        _param_select_type: String?
    ) {
        doAsync {
            val mai=get_model_attence_hz()
            // The empty array goes as the model call's second argument, and the call runs inside
            // doAsync, off the UI thread.
            val _res=mai._get_attence_already_punch_card_list(
                mapOf("_interface_name" to "/api/attendance/selectTodayShiftAttendStatisticsListAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "type" to (if(_param_type==null) "" else _param_type),
                    "org_id" to _param_org_id,
                    "situation" to (if(_param_select_type==null) "0" else _param_select_type),
                    "date" to _param_date
                ),
                arrayOf()
            )
            // A null result is reported as a failure with an empty list, so the view always
            // receives a non-null list.
            if (_res==null){
                uiThread {
                    _view._get_attence_punch_card_list(false,"/api/attendance/selectTodayShiftAttendStatisticsListAjax",
                        ArrayList(), "请求失败",1,true,null)
                }
            }else{
                // All three checks must pass for success: a result whose msg.obj has zero entries
                // takes the empty-data branch, not the failure branch.
                if((_res as AttencePunchCardListModel).msg!=null && _res.msg.obj!=null && _res.msg.obj.size>0){
                    uiThread {
                        _view._get_attence_punch_card_list(true,"/api/attendance/selectTodayShiftAttendStatisticsListAjax",
                            (_res as AttencePunchCardListModel).msg.obj, "请求成功",1,true,null)
                    }
                }else{
                    uiThread {
                        _view._get_attence_punch_card_list(false,"/api/attendance/selectTodayShiftAttendStatisticsListAjax",
                            ArrayList(), "数据为空",1,true,null)
                    }
                }
            }
        }
    }

    /**
     * Unlike the already-punched query, this map carries no "situation" key.
     */
    override fun _get_attence_none_punch_list(
        _param_date: String,
        _param_type: String?,
        _param_org_id: String
    ) {
        doAsync {
            val mai=get_model_attence_hz()
            val _res=mai._get_attence_none_punch_card_list(
                mapOf( "_interface_name" to "/api/attendance/selectTodayShiftAttendStatisticsListAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "type" to (if(_param_type==null) "" else _param_type),
                    "org_id" to _param_org_id,
                    "date" to _param_date
                ),
                arrayOf()
            )
            // Here the null, empty and success checks run on the UI thread inside a single block,
            // rather than being decided in the background before switching threads.
            uiThread {
                if (_res==null){
                    _view._get_attence_punch_card_list(false,"/api/attendance/selectTodayShiftAttendStatisticsListAjax",
                        ArrayList(), "请求失败",1,true,null)
                }else{
                    if((_res as AttencePunchCardListModel).msg!=null && (_res as AttencePunchCardListModel).msg.obj!=null &&
                        (_res as AttencePunchCardListModel).msg.obj.size>0){
                        _view._get_attence_punch_card_list(true,"/api/attendance/selectTodayShiftAttendStatisticsListAjax",
                            (_res as AttencePunchCardListModel).msg.obj, "请求成功",1,true,null)
                    }else{
                        _view._get_attence_punch_card_list(false,"/api/attendance/selectTodayShiftAttendStatisticsListAjax",
                            ArrayList(), "数据为空",1,true,null)
                    }
                }
            }
        }
    }
}
