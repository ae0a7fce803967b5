/*
 * Loads one extra-work record on a background thread and reports the result to the view on the UI
 * thread. The view is given at construction. A request builds a parameter map from the record id,
 * the institution id and the user's branch, and passes it to the work-time model. The returned
 * model is then sorted into a failed, empty or successful view callback.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_work_time_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeInfoModel
import hzkj.hzkj_data_library.data.model.ekinder.worktime.ModelWorkTimeInterface
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzWorkTimeInfoImpl(val _view: ViewWorkTimeInfoInterface) :
        PresenterWorkTimeInfoInterface{


    /**
     * Each branch below ends in exactly one view callback, with the endpoint path as its second
     * argument.
     */
    override fun _get_work_time_info(_work_time_id: Int, _inst_id: Int) {

        doAsync {
            val model:ModelWorkTimeInterface = get_model_work_time_hz()

            // Falls back to "0" when there is no app context or no branch id
            val _branch = get_app_context()?.let { get_branch_id(it) } ?: "0"

            // The map carries the endpoint path under "_interface_name" alongside the query
            // parameters; the cast only gives null when the model returns null.
            val _rs = model._get_work_time_info(
                    mapOf(
                            "_interface_name" to "/api/extraWorkApply/selectExtraWorkInfoAjax",
                            "branch_id" to _branch,
                            "extra_work_id" to _work_time_id,
                            "inst_id" to _inst_id
                    )
            ) as WorkTimeInfoModel?

            if (_rs == null) {
                // The view is only called inside uiThread blocks, never from the doAsync thread.
                uiThread {
                    _view._get_work_time_info(
                            false,
                            "/api/extraWorkApply/selectExtraWorkInfoAjax",
                            null,
                            "请求失败"
                    )
                }
            } else {
                // Success requires both msg and msg.obj to be present; a reply lacking either is
                // reported as empty rather than failed.
                if (_rs.msg == null || _rs.msg?.obj == null) {
                    uiThread {
                        _view._get_work_time_info(
                                false,
                                "/api/extraWorkApply/selectExtraWorkInfoAjax",
                                null,
                                "数据为空"
                        )
                    }
                } else {
                    uiThread {
                        _view._get_work_time_info(
                                true,
                                "/api/extraWorkApply/selectExtraWorkInfoAjax",
                                _rs.msg?.obj,
                                "请求成功"
                        )
                    }
                }
            }
        }
    }


}
