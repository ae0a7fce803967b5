/*
 * Fetches one readtape content item's details off the main thread and hands the outcome to the
 * view on the UI thread. The request map carries the endpoint path, the branch and user ids, and
 * the content id. Both ids fall back to "0" when no app context is available, and a null content
 * id is sent as an empty string. Each call ends in exactly one view callback: success with the
 * parsed item, or failure with an empty ObjModel, so the view is never handed null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeInfoModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The view is called back only from inside uiThread blocks, so its implementation can touch UI
 * state directly.
 */
class PresenterHzReadtapeInfoImpl(val _view: ViewReadtapeInfoInterface) : PresenterReadtapeInfoInterface{

    override fun _get_readtape_info(_param_info_id: String?) {

        doAsync {

            val mbi: ModelBaseInterface = get_model_kinder_base()

            val m = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/redTape/selectRedTapeContentInfoAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) }?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?: "0"),
                    "content_id" to (_param_info_id ?: "")
                ),
                arrayOf(),
                ReadtapeInfoModel()
            )

            // A null result from the model layer is reported as a failed request, with the "请求失败"
            // message and a blank ObjModel.
            if(m == null){
                uiThread {
                    _view._get_readtape_info(
                        false,
                        "/api/redTape/selectRedTapeContentInfoAjax",
                        ReadtapeInfoModel.MsgModel.ObjModel(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            }else{

                // The cast relies on the non-null result being the same ReadtapeInfoModel type
                // that was passed in as the last argument.
                var vm: ReadtapeInfoModel = m as ReadtapeInfoModel

                // Success needs both msg and msg.obj to be present, which is what makes the obj!!
                // below hold.
                if (vm.msg != null && vm.msg?.obj != null && vm.msg?.obj != null && vm.msg?.obj != null) {
                    uiThread {
                        _view._get_readtape_info(
                            true,
                            "/api/redTape/selectRedTapeContentInfoAjax",
                            vm.msg?.obj!!,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                }else{
                    // A response that arrived but lacks msg or obj gets its own "数据为空" message, so
                    // the view can tell missing data apart from a failed request.
                    uiThread{
                        _view._get_readtape_info(
                            false,
                            "/api/redTape/selectRedTapeContentInfoAjax",
                            ReadtapeInfoModel.MsgModel.ObjModel(),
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
