/*
 * Asks the server for its current date on a background thread and passes the outcome to a generic
 * result view. Branch and user ids come from the app context, defaulting to "0" when no context
 * exists, and every callback runs on the main thread through uiThread.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.time

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceTimeInfoImpl(val _view: ViewBaseResultInterface) : PresenterAttenceTimeInfoInterface {

    /**
     * 获取服务器当前时间
     * URL:/api/pub/getCurrentDateOfSystemAjax
     */
    override fun _get_attence_time_info() {

        doAsync{
            val _model : ModelBaseInterface = get_model_kinder_base()
            // The empty array and a fresh ResultModel go to the base model's generic fetch. The
            // returned object is cast back to ResultModel below.
            val _result = _model._get_base_object(mapOf(
                    "_interface_name" to "/api/pub/getCurrentDateOfSystemAjax", // 接口名称
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
            ),arrayOf(),ResultModel())
            // A null result is reported with the same "请求失败" callback as a result that lacks msg
            // or msg.obj.
            if(_result==null){ // 请求失败
                uiThread {
                    _view._get_base_result(false, "/api/pub/getCurrentDateOfSystemAjax","请求失败",null)
                }
            } else {
                val _attence_in_month_statistics_info_result : ResultModel? = _result as ResultModel?
                if(_attence_in_month_statistics_info_result==null || _attence_in_month_statistics_info_result.msg == null  || _attence_in_month_statistics_info_result.msg!!.obj ==null )
                {
                    uiThread {
                        _view._get_base_result(false, "/api/pub/getCurrentDateOfSystemAjax","请求失败",null)
                    }
                } else {
                    uiThread{
                        // On success the third argument carries the server date as obj.toString()
                        // instead of status text, and the fourth argument stays null.
                        _view._get_base_result(true, "/api/pub/getCurrentDateOfSystemAjax", _attence_in_month_statistics_info_result.msg!!.obj.toString() ,null)
                    }
                }
            }
        }
    }
}
