/*
 * Loads two kinds of evaluation lists in the background and hands each result to the view's single
 * _get_estimate_list callback on the UI thread. Both methods send the stored user flag and user id
 * through the shared base model and cast the reply to EstimateListModel. They then map it to one
 * of three outcomes: request failure, empty data, or success with the list. The endpoint path
 * passed back lets the view tell which request answered. The trailing 1, true and null arguments
 * are the same in every call.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.estimate

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.estimate.EstimateListModel
import hzkj.hzkj_data_library.data.view.estimate.estimate.ViewEstimateListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateListImpl(_view: ViewEstimateListInterface) : PresenterEstimateListInterface {
    val _view = _view
    //评估列表信息
    override fun _get_estimate_list(_state: String) {
        doAsync {
            var _object = get_model_estimate_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/user/selectApplyList",
                    "flag" to (get_user_flag() ?: "0"),
                    "user_id" to (get_user_id() ?: ""),
                    "status" to _state
                ),
                arrayOf(),
                EstimateListModel()
            )
            // On a null result the view gets a new empty list rather than null, together with the
            // request-failed text.
            if (_object == null) {
                uiThread {
                    _view._get_estimate_list(
                        false,
                        "/api/user/selectApplyList",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                _object = _object as EstimateListModel
                // A missing msg, a missing obj, or a list with zero items are all treated as empty
                // data and reported as failure. Success is therefore only reported when at least
                // one item is present.
                if (_object.msg == null || _object.msg.obj == null || _object.msg.obj.size <= 0)
                    uiThread {
                        _view._get_estimate_list(
                            false,
                            "/api/user/selectApplyList",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                else {
                    uiThread {
                        _view._get_estimate_list(
                            true,
                            "/api/user/selectApplyList",
                            _object.msg.obj,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                }

            }
        }
    }

    /**
     * Follows the same flow as _get_estimate_list, but calls the showUnclassifiedInstListAjax
     * endpoint and sends no status filter. Its results arrive through the same view callback, told
     * apart only by the path argument.
     */
    override fun _get_place_estimate_list() {
        doAsync {
            var _object = get_model_estimate_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/evaluate/showUnclassifiedInstListAjax",
                    "flag" to (get_user_flag() ?: "0"),
                    "user_id" to (get_user_id() ?: "")
                ),
                arrayOf(),
                EstimateListModel()
            )
            if (_object == null) {
                uiThread {
                    _view._get_estimate_list(
                        false,
                        "/api/evaluate/showUnclassifiedInstListAjax",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                _object = _object as EstimateListModel
                // Null and empty replies are folded into the same empty-data failure as in the
                // status-filtered request.
                if (_object.msg == null || _object.msg.obj == null || _object.msg.obj.size <= 0)
                    uiThread {
                        _view._get_estimate_list(
                            false,
                            "/api/evaluate/showUnclassifiedInstListAjax",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                else {
                    uiThread {
                        _view._get_estimate_list(
                            true,
                            "/api/evaluate/showUnclassifiedInstListAjax",
                            _object.msg.obj,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                }

            }
        }
    }
}
