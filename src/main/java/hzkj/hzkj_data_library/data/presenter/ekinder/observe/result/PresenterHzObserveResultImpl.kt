/*
 * Sends one observation record, given as a JSON string, to /api/obserCase/addObserCase on a
 * background thread and reports the outcome to the view on the UI thread. Branch and user ids are
 * read from the app context. Every path ends in exactly one _view._get_base_result call, with null
 * as the last argument.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 提交观察记录
 */
class PresenterHzObserveResultImpl(val _view:ViewBaseResultInterface)  : PresenterObserveResultInterface {

    override fun _insert_observe_info(_param_observe_info_json:String)
    {
        doAsync {
            var mbi = get_model_kinder_base()
            // When get_app_context() returns null, both ids fall back to "0" and the request is
            // still sent.
            var branch_id = get_app_context()?.let { get_branch_id(it) }?:"0"
            var user_id = get_app_context()?.let { get_user_id(it) }?:"0"
            var interface_url = "/api/obserCase/addObserCase"
            // The user id goes out under both the user_id and userId keys, and the endpoint path
            // travels inside the map as _interface_name.
            var param = mapOf(
                    "_interface_name" to interface_url
                    , "branch_id" to branch_id
                    , "user_id" to user_id
                    , "userId" to (get_app_context()?.let { get_user_id(it) }?:"0")
                    , "obser_case" to _param_observe_info_json
            )

            var result_obj = mbi._get_base_result(param)

            // A null result from the model layer is reported to the view as 请求失败.
            if(result_obj == null)
            {
                uiThread {
                    _view._get_base_result(false, interface_url, "请求失败", null)
                }
            }
            else{
                var result_model = result_obj as ResultModel

                // Success needs a non-null msg whose success flag is true. Otherwise the server
                // message is shown, or 请求失败 when there is none.
                if(result_model.msg != null && result_model.msg.success)
                {
                    uiThread {
                        _view._get_base_result(true, interface_url, "请求成功", null)
                    }
                }
                else{
                    uiThread {
                        _view._get_base_result(false, interface_url, result_model.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }
}
