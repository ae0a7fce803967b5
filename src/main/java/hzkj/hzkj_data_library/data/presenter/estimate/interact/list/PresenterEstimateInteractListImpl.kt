/*
 * Loads the current user's interaction questionnaire list, optionally filtered by a name search,
 * and delivers it to the view. The request runs inside an Anko doAsync block, and each outcome is
 * posted back with uiThread so the view is only touched on the UI thread. All three outcomes call
 * the same view method with the endpoint path and the same trailing 1, true, null arguments.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.interact.list

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.interact.EstimateInteractListModel
import hzkj.hzkj_data_library.data.view.estimate.interact.ViewEstimateInteractListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateInteractListImpl(val _view: ViewEstimateInteractListInterface) : PresenterEstimateInteractListInterface {
    override fun _get_estimate_interact_list(_search_key: String?) {
        doAsync {
            var mbi = get_model_estimate_base()
            // A null search key is sent as an empty name, and the flag and user id fall back to
            // "0" and "" as in the hint request.
            var o = mbi._get_base_object(
                    mapOf(
                            Pair("_interface_name", "/api/evaluate/selectKqeQsnListAjax"),
                            Pair("user_id", get_user_id() ?: ""),
                            Pair("flag", get_user_flag() ?: "0"),
                            Pair("name", _search_key ?: "")
                    ), arrayOf(), EstimateInteractListModel()
            )
            if (o == null) {
                uiThread {
                    _view._get_estimate_interact_list(
                            false, "/api/evaluate/selectKqeQsnListAjax", ArrayList(), "请求失败", 1, true, null
                    )
                }
            } else {
                // Success needs msg, msg.obj and a non-empty list. For example, an obj of size 0
                // falls through to the empty-data branch, which reports false with a fresh empty
                // ArrayList.
                if ((o as EstimateInteractListModel).msg != null && o.msg.obj != null && o.msg.obj.size > 0) {
                    uiThread {
                        _view._get_estimate_interact_list(
                                true, "/api/evaluate/selectKqeQsnListAjax", o.msg.obj, "请求成功", 1, true, null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_estimate_interact_list(
                                false, "/api/evaluate/selectKqeQsnListAjax", ArrayList(), "数据为空", 1, true, null
                        )
                    }
                }
            }
        }
    }

}
