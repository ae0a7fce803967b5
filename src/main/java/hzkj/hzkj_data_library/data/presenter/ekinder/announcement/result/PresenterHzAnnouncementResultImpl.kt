/*
 * Submits a new announcement on a background thread and reports the outcome to a
 * ViewBaseResultInterface on the UI thread. The request map holds the endpoint path and the branch
 * and user ids read through the app context, which fall back to "0" when there is no context. It
 * also carries the caller's type id and JSON body. The model's reply goes into one of three
 * outcomes: no reply, a ResultModel whose msg reports success, or anything else. Each outcome
 * calls _get_base_result once, with the same endpoint path and a null last argument.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.announcement.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_announcement_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.model.ekinder.announcement.ModelAnnouncementInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * _view is the only state, and each call builds its own request map, so calls share no data.
 */
class PresenterHzAnnouncementResultImpl(val _view: ViewBaseResultInterface) : PresenterAnnouncementResultInterface {
    /**
     * 添加发布
     */
    override fun _insert_announcement_info(_announcement_type_id: String?, _announcement_json: String?) {
        // The model call runs on a background thread, and _view is only reached inside uiThread
        // blocks.
        doAsync {
            var mai: ModelAnnouncementInterface = get_model_announcement_hz();

            // Example: with no app context and a null type id, the map sends branch_id "0",
            // user_id "0", sector_id as the integer 0 (not the string "0") and contentObj as an
            // empty string.
            var map: Map<String, Any> = mapOf(
                    "_interface_name" to "/api/pub/addContentAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "sector_id" to (_announcement_type_id ?: 0),
                    "contentObj" to (_announcement_json ?: "")
            );

            // A null return is read as the request itself failing and reported as 请求失败 (request
            // failed).
            var o1: Any? = mai._insert_announcement_model(map);
            if (o1 == null) {
                uiThread {
                    _view._get_base_result(
                            false,
                            "/api/pub/addContentAjax",
                            "请求失败",
                            null
                    )
                }
            } else {
                // Any non-null reply is cast to ResultModel without a type check first.
                var mbr: ResultModel = o1 as ResultModel;
                // Only a reply whose msg exists and has success set counts as added; a missing msg
                // and success false both end in 添加失败 (add failed).
                if (mbr.msg != null && mbr.msg.success) {
                    uiThread {
                        _view._get_base_result(
                                true,
                                "/api/pub/addContentAjax",
                                "请求成功",
                                null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_base_result(
                                false,
                                "/api/pub/addContentAjax",
                                "添加失败",
                                null
                        )
                    }
                }
            }
        }
    }
}
