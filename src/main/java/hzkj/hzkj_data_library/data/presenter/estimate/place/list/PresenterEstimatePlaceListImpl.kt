/*
 * Loads the place file list for an institution and an optional directory on a background thread
 * and hands it to ViewEstimatePlaceListInterface on the UI thread. Every outcome calls the same
 * view method, with the trailing arguments fixed at 1, true and null. Only a non-empty obj list
 * counts as success. Both failure cases pass a fresh empty ArrayList, so the view is never given a
 * null list.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.list

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.place.EstimatePlaceListModel
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 获取场所列表
 */
class PresenterEstimatePlaceListImpl (
    val _view : ViewEstimatePlaceListInterface
) : PresenterEstimatePlaceListInterface {

    /**
     * A null _dir_id is sent as an empty string, while _inst_id is sent unchanged; the flag and
     * user id fall back to "0" and "".
     */
    override fun _get_estimate_place_list(_inst_id : String,_dir_id : String?) {
        doAsync {
            val mbi = get_model_estimate_base()
            val m: EstimatePlaceListModel? = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/evaluate/showUnclassifiedFileListAjax",
                    "flag" to (get_user_flag() ?: "0"),
                    "user_id" to (get_user_id() ?: ""),
                    "dir_id" to (_dir_id ?: ""),
                    "inst_id" to _inst_id
                ),
                arrayOf<String>(), EstimatePlaceListModel()
            ) as EstimatePlaceListModel?


            if (m == null) {
                // A null model means the request itself failed, reported as "请求失败".
                uiThread {
                    _view._get_estimate_place_list(
                        false, "/api/evaluate/showUnclassifiedFileListAjax", ArrayList(),
                        "请求失败", 1, true, null
                    )
                }
            } else {
                // The checks short-circuit left to right. For example, msg present with obj an
                // empty list gives size 0, so control goes to the "数据为空" branch, the same as a
                // missing msg or obj.
                if (m.msg != null && m.msg.obj != null && m.msg.obj.size > 0) {
                    uiThread {
                        _view._get_estimate_place_list(
                            true,
                            "/api/evaluate/showUnclassifiedFileListAjax",
                            m.msg.obj,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                } else {
                    // An empty result is told apart from a failed request only by its message
                    // text; both report false and an empty list.
                    uiThread {
                        _view._get_estimate_place_list(
                            false, "/api/evaluate/showUnclassifiedFileListAjax", ArrayList(),
                            "数据为空", 1, true, null
                        )
                    }
                }
            }
        }
    }

}
