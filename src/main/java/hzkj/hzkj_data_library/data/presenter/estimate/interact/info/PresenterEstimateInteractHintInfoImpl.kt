/*
 * Requests the interaction hint flag for the current user off the main thread and reports the
 * outcome to the view on the UI thread. The request map names the endpoint, the user flag and the
 * user id. The estimate base model turns that map into a response object, and the branch taken
 * depends on whether that object and its msg are present.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.interact.info

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.interact.EstimateInteractHintInfoModel
import hzkj.hzkj_data_library.data.view.estimate.interact.ViewEstimateInteractHintInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateInteractHintInfoImpl(val _view : ViewEstimateInteractHintInfoInterface): PresenterEstimateInteractHintInfoInterface {
    override fun _get_interact_hint_info() {
        doAsync {
            var mbi = get_model_estimate_base()
            // A missing user flag becomes "0" and a missing user id becomes an empty string, so no
            // null value reaches the request map.
            var o = mbi._get_base_object(
                    mapOf(
                            Pair("_interface_name", "/api/evaluate/kqeQsnFlagAjax"),
                            Pair("flag", get_user_flag() ?: "0"),
                            Pair("user_id", get_user_id() ?: "")
                    ), arrayOf(), EstimateInteractHintInfoModel()
            )
            if(o == null){
                uiThread {
                    _view._get_interact_hint_info(
                            false, "/api/evaluate/kqeQsnFlagAjax", false, "请求失败"
                    )
                }
            } else if ((o as EstimateInteractHintInfoModel).msg != null) {
                // Only this branch reports success and forwards msg.obj; the other two branches
                // pass false in its place.
                uiThread {
                    _view._get_interact_hint_info(
                            true, "/api/evaluate/kqeQsnFlagAjax", o.msg.obj, "请求成功"
                    )
                }
            } else {
                uiThread {
                    _view._get_interact_hint_info(
                            false, "/api/evaluate/kqeQsnFlagAjax", false, o.msg?.message ?: "请求数据格式错误"
                    )
                }
            }
        }
    }

}
