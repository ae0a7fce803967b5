/*
 * Fetches attendance statistics for one organisation id and day on a background thread, then
 * reports the outcome to the view on the UI thread. The request map sent to the statistics model
 * holds the endpoint path, the branch and user ids from the app context, and the caller's
 * organisation id and date. Each call ends in one of three view callbacks. A null model gives a
 * failure callback, a missing message or object gives an empty-data callback, and otherwise the
 * returned object is passed on as success.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attencestatistics.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_statistics_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attencestatistics.AttenceStatisticsListModel
import hzkj.hzkj_data_library.data.view.ekinder.attencestatistics.ViewAttencestatisticsListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttencestatisticsListImpl(val _view:ViewAttencestatisticsListInterface):PresenterAttencestatisticsListInterface{

    override fun _get_attence_statistics_list(_kinder_id: String,_select_date: String) {

        doAsync {

            val masi = get_model_attence_statistics_hz()
            // Falls back to "0" when there is no app context or no stored branch id; the user id
            // on the next line works the same way.
            val _branch_id = get_app_context()?.get_branch_id() ?: "0"
            val _user_id = get_app_context()?.get_user_id() ?: "0"
            val _model_base = masi._get_attence_statistics_list(mapOf(
                "_interface_name" to "/api/infantAttend/infantAttendStatistics",
                "branch_id" to _branch_id,
                "user_id" to _user_id,
                "org_id" to _kinder_id,
                "day_no" to _select_date
            ))

            if (_model_base == null){
                uiThread {
                    // Failure and empty cases give the view a new empty object instead of null, so
                    // the view gets a non-null object in every branch.
                    _view._get_attence_statistics_list(
                        false,
                        "/api/infantAttend/infantAttendStatistics",
                        AttenceStatisticsListModel.MsgModel.ObjModel(),
                        "请求失败",
                        1,
                        true,
                        null)
                }
            }else{

                val _model = _model_base as AttenceStatisticsListModel

                if (_model.msg == null || _model.msg.obj == null){
                    uiThread {
                        _view._get_attence_statistics_list(
                            false,
                            "/api/infantAttend/infantAttendStatistics",
                            AttenceStatisticsListModel.MsgModel.ObjModel(),
                            "数据为空",
                            1,
                            true,
                            null)
                    }
                }else{

                    uiThread {
                        _view._get_attence_statistics_list(
                            true,
                            "/api/infantAttend/infantAttendStatistics",
                            _model.msg.obj,
                            "请求成功",
                            1,
                            true,
                            null)
                    }
                }
            }
        }
    }
}
