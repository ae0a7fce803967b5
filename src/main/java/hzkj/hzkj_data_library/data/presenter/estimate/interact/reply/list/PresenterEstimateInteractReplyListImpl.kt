/*
 * Fetches the reply list for one evaluation item on a background thread and returns the outcome to
 * the view on the UI thread. The request map holds the interface path, the user id, the user flag,
 * kqe_id and id, and the model parses the response into an EstimateInteractReplyListModel. Each
 * branch makes one view callback, passing the same path, 1, true and a trailing null.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.interact.reply.list

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.interact.EstimateInteractReplyListModel
import hzkj.hzkj_data_library.data.view.estimate.interact.ViewEstimateInteractReplyListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateInteractReplyListImpl(val _view: ViewEstimateInteractReplyListInterface) : PresenterEstimateInteractReplyListInterface {

    /**
     * _inst_id is sent as kqe_id and _id as id, so callers must pass them in this order.
     */
    override fun _get_estimate_interact_reply_list(_id: String, _inst_id: String) {
        doAsync {
            val mbi = get_model_estimate_base()
            // A null result means the request or the parse failed, and the view then gets false,
            // an empty list and a failure message.
            val o = mbi._get_base_object(
                    mapOf(Pair("_interface_name", "/api/evaluate/selectKqeReplyListAjax"),
                            Pair("user_id", get_user_id() ?: ""),
                            Pair("flag", get_user_flag() ?: "0"),
                            Pair("kqe_id", _inst_id),
                            Pair("id", _id)), arrayOf(), EstimateInteractReplyListModel())
            if (o == null) uiThread { _view._get_estimate_interact_reply_list(false, "/api/evaluate/selectKqeReplyListAjax", ArrayList(), "请求失败", 1, true, null) }
            else {
                // Success needs a non-null msg and a non-empty obj. A null msg, a null obj or a
                // zero-size list all fall to the else branch, which sends an empty list and an
                // empty-data message.
                if ((o as EstimateInteractReplyListModel).msg != null && o.msg.obj != null && o.msg.obj.size > 0) uiThread { _view._get_estimate_interact_reply_list(true, "/api/evaluate/selectKqeReplyListAjax", o.msg.obj, "请求成功", 1, true, null) }
                else uiThread { _view._get_estimate_interact_reply_list(false, "/api/evaluate/selectKqeReplyListAjax", ArrayList(), "数据为空", 1, true, null) }
            }
        }
    }
}
