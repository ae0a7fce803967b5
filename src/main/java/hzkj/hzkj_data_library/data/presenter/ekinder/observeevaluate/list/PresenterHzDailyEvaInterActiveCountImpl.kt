/*
 * Fetches the review count for one observation-evaluation id on a background thread and reports
 * the outcome to the view on the UI thread. Each of the three branches calls _get_count once, with
 * a success flag, the endpoint path, the payload or null, and a status message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.data.entity.count.CountModel
import hzkj.hzkj_data_library.data.view.ViewBaseCountInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzDailyEvaInterActiveCountImpl constructor(val _view: ViewBaseCountInterface) : PresenterDailyEvaInterActiveCountInterface {

    override fun _get_daily_eva_inter_active_count(_oe_id: String?) {

        doAsync {
            val mbi= get_model_kinder_base()
            // A null _oe_id is sent as an empty string. A null result goes straight to the failure
            // callback, and return@doAsync stops any later branch from also posting to the view.
            val _object = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/obserEval/selectObserEvalReviewCountAjax",
                    "oe_id" to (_oe_id ?: "")
            ), arrayOf(), CountModel()) ?: run {
                uiThread {
                    _view._get_count(false,"/api/obserEval/selectObserEvalReviewCountAjax",null,"请求失败")
                }
                return@doAsync
            }

            (_object as? CountModel)?.msg?.let {
                // Reached only when the result is a CountModel with a non-null msg. That msg is
                // passed on as the payload.
                uiThread {
                    _view._get_count(true,"/api/obserEval/selectObserEvalReviewCountAjax",_object.msg,"请求成功")
                }
                return@doAsync
            }

            // Reached when the result is not a CountModel or its msg is null. The view gets a null
            // payload.
            uiThread {
                _view._get_count(false,"/api/obserEval/selectObserEvalReviewCountAjax",null,(_object as? CountModel)?.msg?.message?:"请求数据格式错误")
            }
        }
    }
}
