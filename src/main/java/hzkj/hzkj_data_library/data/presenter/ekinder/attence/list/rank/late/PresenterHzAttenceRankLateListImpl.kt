/*
 * Loads the late-arrival attendance leaderboard off the main thread and delivers it to a
 * ViewAttenceRankListInterface on the UI thread. The model is given the endpoint path, branch id,
 * user id and date in one map, and the cast result decides which of three callbacks, failure,
 * empty or success, the view receives, each carrying the endpoint path.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.rank.late

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceRankListModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceRankListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceRankLateListImpl(val _view:ViewAttenceRankListInterface):PresenterAttenceRankLateListInterface{
    override fun _get_attence_rank_late_list(_param_date: String) {
        doAsync {
            // If get_app_context() returns null, both ids are sent as "0" instead of stopping the
            // request.
            val _result=get_model_attence_hz()._get_attence_late_rank_list(mapOf(
                "_interface_name" to "/api/attendance/selectLateArrivalLeaderboardAjax","branch_id" to (get_app_context()?.let{get_branch_id(it)}?:"0"),"user_id" to (get_app_context()?.let{ get_user_id(it) }?:"0"), "date" to _param_date)) as AttenceRankListModel?

            if(_result==null){
                uiThread { _view._get_attence_rank_list(false,"/api/attendance/selectLateArrivalLeaderboardAjax", arrayListOf(),"请求失败",1,true,null) }
            }else if(_result.msg==null||_result.msg.obj==null||_result.msg.obj.size<=0){
                uiThread { _view._get_attence_rank_list(false,"/api/attendance/selectLateArrivalLeaderboardAjax", arrayListOf(),"数据为空",1,true,null) }
            }else{
                uiThread { _view._get_attence_rank_list(true,"/api/attendance/selectLateArrivalLeaderboardAjax", _result.msg.obj,"请求成功",1,true,null) }
            }
        }
    }
}
