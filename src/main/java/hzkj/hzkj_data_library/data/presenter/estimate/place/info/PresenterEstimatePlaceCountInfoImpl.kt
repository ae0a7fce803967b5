/*
 * Fetches a count summary for the current user on a background thread and reports it to a
 * ViewBaseCountInterface on the UI thread. The request map names the endpoint and carries the user
 * flag and user id. The result, cast to CountModel?, leads to one of three calls on the view:
 * failure when nothing came back, success with msg when msg exists, or failure with an error text
 * otherwise.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.info

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.count.CountModel
import hzkj.hzkj_data_library.data.view.ViewBaseCountInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimatePlaceCountInfoImpl(
    val _view : ViewBaseCountInterface
) : PresenterEstimatePlaceCountInfoInterface {
    /**
     * Takes no arguments: the flag defaults to "0" and the user id to an empty string when the
     * global getters return null.
     */
    override fun _get_place_count_info() {
        doAsync {
            val mbi = get_model_estimate_base()
            // A null result from the base model is treated below as a failed request.
            val m : CountModel? = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/evaluate/showUnclassifiedCntAjax",
                    "flag" to (get_user_flag() ?: "0"),
                    "user_id" to (get_user_id() ?: "")
                ),
                arrayOf<String>(), CountModel()
            ) as CountModel?

            if (m == null) {
                // View callbacks are posted back with uiThread because everything inside doAsync
                // runs off the main thread.
                uiThread {
                    _view._get_count(
                        false, "/api/evaluate/showUnclassifiedCntAjax", null, "请求失败"
                    )
                }
            } else {
                if (m!!.msg != null) {
                    uiThread {
                        _view._get_count(
                            true, "/api/evaluate/showUnclassifiedCntAjax", m!!.msg, "请求成功"
                        )
                    }
                } else {
                    // This branch runs only when msg is null, so the safe call yields null and the
                    // view always receives the fallback text.
                    uiThread {
                        _view._get_count(
                            false,
                            "/api/evaluate/showUnclassifiedCntAjax",
                            null,
                            m!!.msg?.message ?: "请求数据格式错误"
                        )
                    }
                }
            }
        }
    }
}
