/*
 * Sends an estimate advice record to /api/evaluate/saveKqeQsn on a background thread and reports
 * the outcome to a ViewBaseResultInterface on the UI thread. Each path ends in exactly one
 * _get_base_result call whose second argument is the endpoint path, so a view that handles several
 * requests can tell them apart. The user flag and user id are read when the request is built and
 * fall back to "0" when absent.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.advice.result

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateAdviceResultImpl(
        val _view: ViewBaseResultInterface
): PresenterEstimateAdviceResultInterface {
    override fun _insert_estimate_advice_info(
            _id: String,
            _dr_id: String,
            _inst_id: String,
            _name: String,
            _content: String,
            _pic_path: String
    ) {
        doAsync {
            val mbi = get_model_estimate_base()
            // The map carries the endpoint under _interface_name next to the form fields, and
            // _pic_path is sent under the key pic.
            val _result = mbi._get_base_result(mapOf(
                    "_interface_name" to "/api/evaluate/saveKqeQsn",
                    "flag" to (get_user_flag() ?: "0"),
                    "dr_id" to _dr_id,
                    "id" to _id,
                    "inst_id" to _inst_id,
                    "name" to _name,
                    "content" to _content,
                    "pic" to _pic_path,
                    "user_id" to (get_user_id() ?: "0")
            ))
            uiThread {
                // A null result means no usable response came back, and it is reported with a
                // fixed failure text.
                if(_result == null){
                    _view._get_base_result(false,"/api/evaluate/saveKqeQsn","请求失败",null)
                    return@uiThread
                }
                // The cast throws if the model returns anything other than a ResultModel.
                val _r = _result as ResultModel
                if(_r.msg != null && _r.msg!!.success){
                    _view._get_base_result(true,"/api/evaluate/saveKqeQsn","请求成功",null)
                    return@uiThread
                }else{
                    // Reached when msg is null too, which is reported as a failure with no message.
                    _view._get_base_result(false,"/api/evaluate/saveKqeQsn",_r.msg?.message,null)
                    return@uiThread
                }
            }
        }
    }
}
