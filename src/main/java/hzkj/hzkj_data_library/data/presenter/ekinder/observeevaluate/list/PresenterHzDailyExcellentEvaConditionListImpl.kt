/*
 * Loads the excellent-evaluation condition list for the current branch on a background thread and
 * hands it to the view on the UI thread. Every branch calls
 * _get_daily_excellent_eva_condition_list exactly once, then returns. On failure or empty data the
 * view receives a fresh empty ObjModel instead of null. The last two arguments are always true and
 * null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.DailyExcellentConditionModel
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyExcellentEvaConditionListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzDailyExcellentEvaConditionListImpl constructor(val _view: ViewDailyExcellentEvaConditionListInterface) : PresenterDailyExcellentEvaListConditionInterface {

    override fun _get_daily_excellent_eva_condition_list_refresh() {

        doAsync {
            val mbi= get_model_kinder_base()

            // branch_id falls back to "0" when there is no app context or get_branch_id yields
            // null. With a context and branch id "12", the request sends "12".
            val _object = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/obserEval/selectExcellentEvalTmpListAjax",
                    "branch_id" to (get_app_context()?.let{ get_branch_id(it)}?:"0")
            ), arrayOf(), DailyExcellentConditionModel()) ?: run {
                // A null result from the request is reported as a failure.
                uiThread {
                    _view._get_daily_excellent_eva_condition_list(false,"/api/obserEval/selectExcellentEvalTmpListAjax", DailyExcellentConditionModel.MsgModel.ObjModel(),"请求失败",true,null)
                }
                return@doAsync
            }

            ((_object as? DailyExcellentConditionModel)?.msg?.obj)?.let {
                // Reached only when the result is a DailyExcellentConditionModel whose msg.obj is
                // non-null. That obj is passed on as the list data.
                uiThread {
                    _view._get_daily_excellent_eva_condition_list(true,"/api/obserEval/selectExcellentEvalTmpListAjax", _object.msg.obj,"请求成功",true,null)
                }
                return@doAsync
            }

            // Covers a result of another type, or one with a null msg or obj.
            uiThread {
                _view._get_daily_excellent_eva_condition_list(false,"/api/obserEval/selectExcellentEvalTmpListAjax", DailyExcellentConditionModel.MsgModel.ObjModel(),"数据为空",true,null)
            }
        }
    }
}
