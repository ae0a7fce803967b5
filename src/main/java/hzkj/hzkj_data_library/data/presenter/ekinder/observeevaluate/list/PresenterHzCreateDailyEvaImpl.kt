/*
 * Asks the server to create a daily observation evaluation for one class in one term, off the main
 * thread, and reports back to a ViewCreateDailyEvaInterface on the UI thread. Branch and user ids
 * come from the app context, with "0" as the fallback. A null reply becomes a failure callback
 * with null data, and any other reply becomes a success callback.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.ObserveEvaListModel
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewCreateDailyEvaInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzCreateDailyEvaImpl(private val _view: ViewCreateDailyEvaInterface) : PresenterCreateDailyEvaInterface {
    override fun _create_daily_observe_eva_info(_term_id: String, _class_id: String, _class_name: String) {
        doAsync {
            val over = get_model_kinder_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/obserEval/createDailyObserEvalAjax",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "userId" to (get_app_context()?.get_user_id() ?: "0"),
                    "term_id" to _term_id,
                    "class_id" to _class_id,
                    "class_name" to _class_name
                ), arrayOf(), ObserveEvaListModel()
            )
            // Failure passes null data rather than an empty object, so the view must handle null.
            if (over == null) {
                uiThread {
                    get_view()._get_create_daily_observe_eva_info(
                        false,
                        "/api/obserEval/createDailyObserEvalAjax",
                        null,
                        "请求失败"
                    )
                }
            } else {
                // Casts to the model type given above, so a response of any other type would throw
                // here.
                over as ObserveEvaListModel
                // Any non-null response counts as success here, unlike the class list, with no
                // check that obj is present; a missing msg yields null data.
                uiThread {
                    get_view()._get_create_daily_observe_eva_info(
                        true,
                        "/api/obserEval/createDailyObserEvalAjax",
                        over.msg?.obj,
                        "请求成功"
                    )
                }
            }
        }
    }

    fun get_view(): ViewCreateDailyEvaInterface {
        return _view
    }
}
