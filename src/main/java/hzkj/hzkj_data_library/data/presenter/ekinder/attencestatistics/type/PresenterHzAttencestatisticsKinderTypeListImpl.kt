/*
 * Fetches a list from the attendance statistics model for the current branch and user on a
 * background thread, then reports to the view on the UI thread. Unlike the per-day statistics
 * request, this one sends no organisation id or date. A null model gives a failure callback, and a
 * missing or empty list gives an empty-data callback. Only a non-empty list is passed through as
 * success. Both non-success callbacks give the view a new empty ArrayList instead of null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attencestatistics.type

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_statistics_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attencestatistics.AttenceStatisticsKinderTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.attencestatistics.ViewAttencestatisticsKinderTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttencestatisticsKinderTypeListImpl(val _view:ViewAttencestatisticsKinderTypeListInterface):PresenterAttencestatisticsKinderTypeListInterface{

    override fun _get_attence_statistics_kinder_type_list() {

        doAsync {

            val masi = get_model_attence_statistics_hz()
            // Either id becomes "0" when the app context or the stored value is null.
            val _branch_id = get_app_context()?.get_branch_id() ?: "0"
            val _user_id = get_app_context()?.get_user_id() ?: "0"
            val _model_base = masi._get_attence_statistics_kinder_type_list(mapOf(
                "_interface_name" to "/api/infantAttend/infantAttendOrgList",
                "branch_id" to _branch_id,
                "user_id" to _user_id
            ))

            if (_model_base == null){
                uiThread {
                    _view._get_attence_statistics_kinder_type_list(
                        false,
                        "/api/infantAttend/infantAttendOrgList",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null)
                }
            }else{

                // The cast assumes the model returns this entity type; any other type throws
                // inside the background block.
                val _model = _model_base as AttenceStatisticsKinderTypeListModel

                // A list of size zero counts as empty, so the view never gets a success callback
                // with no items.
                if (_model.msg == null || _model.msg.obj == null || _model.msg.obj == null || _model.msg.obj == null || !(_model.msg.obj.size > 0)){
                    uiThread {
                        _view._get_attence_statistics_kinder_type_list(
                            false,
                            "/api/infantAttend/infantAttendOrgList",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true,
                            null)
                    }
                }else{

                    uiThread {
                        _view._get_attence_statistics_kinder_type_list(
                            true,
                            "/api/infantAttend/infantAttendOrgList",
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
