/*
 * Fetches the early-arrival attendance leaderboard on a background thread and hands it to a
 * ViewAttenceRankListInterface on the UI thread. The model receives a map naming the endpoint,
 * branch, user and date, and the result is sorted into failure, empty or success, each reported
 * through the same view callback tagged with the endpoint path.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.rank.early

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceRankListModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceRankListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceRankEarlyListImpl(val _view:ViewAttenceRankListInterface):PresenterAttenceRankEarlyListInterface{
    override fun _get_attence_rank_early_list(_param_date: String) {
        doAsync {
            // With no app context, branch_id and user_id fall back to "0", so the request is still
            // sent.
            val _result=get_model_attence_hz()._get_attence_early_rank_list(mapOf(
                "_interface_name" to "/api/attendance/selectEarlyArrivalLeaderboardAjax","branch_id" to (get_app_context()?.let{get_branch_id(it)}?:"0"),"user_id" to (get_app_context()?.let{ get_user_id(it) }?:"0"), "date" to _param_date)) as AttenceRankListModel?

            if(_result==null){
                uiThread { _view._get_attence_rank_list(false,"/api/attendance/selectEarlyArrivalLeaderboardAjax", arrayListOf(),"请求失败",1,true,null) }
            }else if(_result.msg==null||_result.msg.obj==null||_result.msg.obj.size<=0){
                uiThread { _view._get_attence_rank_list(false,"/api/attendance/selectEarlyArrivalLeaderboardAjax", arrayListOf(),"数据为空",1,true,null) }
            }else{
                uiThread { _view._get_attence_rank_list(true,"/api/attendance/selectEarlyArrivalLeaderboardAjax", _result.msg.obj,"请求成功",1,true,null) }
            }
        }
    }
}
