/*
 * Saves a reply to an evaluation item on a background thread and reports success or failure to a
 * ViewBaseResultInterface on the UI thread. The reply carries its text plus picture and voice
 * paths. Unlike the list presenter, all the result checks run inside one uiThread block.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.interact.reply.result

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateInteractReplyResultImpl(val _view: ViewBaseResultInterface) : PresenterEstimateInteractReplyResultInterface {

    /**
     * A missing user id falls back to "0" here, while the list request sends an empty string. A
     * missing flag also defaults to "0".
     */
    override fun _insert_estimate_upload_info(_kr_id: String, _id: String, _inst_id: String, _content: String, _pic_path: String, _voice_path: String) {
        doAsync {
            val mbi = get_model_estimate_base()
            val o = mbi._get_base_result(
                    mapOf(Pair("_interface_name", "/api/evaluate/saveKqeReply"),
                            Pair("flag", get_user_flag() ?: "0"),
                            Pair("kr_id", _kr_id),
                            Pair("id", _id),
                            Pair("inst_id", _inst_id),
                            Pair("content", _content),
                            Pair("pic", _pic_path),
                            Pair("voice", _voice_path),
                            Pair("user_id", get_user_id() ?: "0")))
            uiThread {
                // A null result means the request or the parse failed, so the view gets false and
                // a fixed failure message.
                if (o == null) _view._get_base_result(false, "/api/evaluate/saveKqeReply", "请求失败", null)
                else {
                    // Success needs a non-null msg whose success is true. Otherwise the server's
                    // msg.message is passed on, and it is null when msg itself is null.
                    if ((o as ResultModel).msg != null && o.msg.success) _view._get_base_result(true, "/api/evaluate/saveKqeReply", "请求成功", null)
                    else _view._get_base_result(false, "/api/evaluate/saveKqeReply", o.msg?.message, null)
                }
            }
        }
    }
}
