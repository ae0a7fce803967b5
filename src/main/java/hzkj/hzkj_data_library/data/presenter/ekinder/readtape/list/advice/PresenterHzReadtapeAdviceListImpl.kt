/*
 * Loads a list of common-template advice entries of a given type off the main thread and passes
 * the result to the view on the UI thread. The request sends the endpoint path, the branch and
 * user ids (each "0" when there is no app context) and the type (an empty string when null). Each
 * call ends in one view callback, which receives either the parsed list or a new empty list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.advice

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeAdviceListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeAdviceListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The view is called back only from inside uiThread blocks, once per list request.
 */
class PresenterHzReadtapeAdviceListImpl(val _view: ViewReadtapeAdviceListInterface) : PresenterReadtapeAdviceListInterface{

    override fun _get_readtape_advice_list(_param_type: String?) {
        doAsync {

            val mbi: ModelBaseInterface = get_model_kinder_base()

            val m = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/commonTemp/queryCommonTempAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) }?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?: "0"),
                    "type" to (_param_type ?: "")
                ),
                arrayOf(),
                ReadtapeAdviceListModel()
            )

            // A null result from the model layer counts as a failed request and sends an empty
            // list with the "请求失败" message.
            if(m == null){
                uiThread {
                    _view._get_readtape_advice_list(
                        false,
                        "/api/commonTemp/queryCommonTempAjax",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            }else{

                // The cast relies on the model layer returning the ReadtapeAdviceListModel type
                // that was passed in.
                var vm: ReadtapeAdviceListModel = m as ReadtapeAdviceListModel

                // Only a non-empty list counts as success. For example, a response whose obj has
                // size 0 falls through to the "数据为空" branch, exactly like a missing msg or obj.
                if (vm.msg != null && vm.msg?.obj != null && vm.msg?.obj != null && vm.msg?.obj!!.size > 0) {
                    uiThread {
                        _view._get_readtape_advice_list(
                            true,
                            "/api/commonTemp/queryCommonTempAjax",
                            vm.msg?.obj!!,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                }else{
                    // Missing or empty data is reported with a fresh empty list rather than null,
                    // so the view can always iterate what it receives.
                    uiThread{
                        _view._get_readtape_advice_list(
                            false,
                            "/api/commonTemp/queryCommonTempAjax",
                            arrayListOf(),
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
