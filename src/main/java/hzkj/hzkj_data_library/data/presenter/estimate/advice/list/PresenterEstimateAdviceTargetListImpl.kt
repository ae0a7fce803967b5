/*
 * Loads evaluation-advice index lists off the main thread and reports each outcome to the view on
 * the UI thread. Both methods put the endpoint path under "_interface_name" in a parameter map.
 * They pass that map, an empty array and a fresh EstimateAdviceTargetListModel to the model from
 * get_model_estimate_base(). The result then takes one of three branches: a null result, a
 * non-empty msg.obj list, or anything else. Every branch calls the same view callback with the
 * endpoint path, so the view can tell top-level results from child results.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.advice.list

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.advice.EstimateAdviceTargetListModel
import hzkj.hzkj_data_library.data.view.estimate.advice.ViewEstimateAdviceTargetListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The view is only ever called from uiThread blocks.
 */
class PresenterEstimateAdviceTargetListImpl(val _view: ViewEstimateAdviceTargetListInterface): PresenterEstimateAdviceTargetListInterface {

    /**
     * Sends the user flag, or "0" when get_user_flag() returns null, and the user id, or an empty
     * string.
     */
    override fun _get_estimate_advice_target_first_list() {
        doAsync {
            var _model = get_model_estimate_base()
            val _result_ = _model._get_base_object(mapOf(Pair("_interface_name", "/api/evaluate/selectFirstIndexAjax"),
                    Pair("flag", get_user_flag() ?: "0"),
                    Pair("user_id", get_user_id() ?: "")),
                    arrayOf(),
                    EstimateAdviceTargetListModel()
            )
            // A null result is reported as failure with an empty list.
            if (_result_ == null) {
                uiThread {
                    _view._get_estimate_advice_target_list(false, "/api/evaluate/selectFirstIndexAjax", arrayListOf(), "请求失败", 1, true, null)
                }
            } else {
                var _temp = _result_ as EstimateAdviceTargetListModel
                // Success needs msg and msg.obj to be non-null and obj to hold at least one
                // element. An obj of size 0 falls to the empty-data branch with success=false.
                if (_temp.msg != null && _temp.msg!!.obj !=null && _temp.msg!!.obj!!.size > 0) {
                    uiThread {
                        _view._get_estimate_advice_target_list(true, "/api/evaluate/selectFirstIndexAjax", _temp.msg!!.obj!!, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_estimate_advice_target_list(false, "/api/evaluate/selectFirstIndexAjax", arrayListOf(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }

    /**
     * Sends _parent_id but no flag; the result handling matches the top-level method.
     */
    override fun _get_estimate_advice_target_child_list(_parent_id: String) {
        doAsync {
            var _model = get_model_estimate_base()
            val _result_ = _model._get_base_object(mapOf(Pair("_interface_name", "/api/evaluate/selectChildIndexAjax"),
                    Pair("user_id", get_user_id() ?: ""),
                    Pair("parent_id", _parent_id)),
                    arrayOf(),
                    EstimateAdviceTargetListModel()
            )
            if (_result_ == null) {
                uiThread {
                    _view._get_estimate_advice_target_list(false, "/api/evaluate/selectChildIndexAjax", arrayListOf(), "请求失败", 1, true, null)
                }
            } else {
                var _temp = _result_ as EstimateAdviceTargetListModel
                if (_temp.msg != null && _temp.msg!!.obj !=null && _temp.msg!!.obj!!.size > 0) {
                    uiThread {
                        _view._get_estimate_advice_target_list(true, "/api/evaluate/selectChildIndexAjax", _temp.msg!!.obj!!, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_estimate_advice_target_list(false, "/api/evaluate/selectChildIndexAjax", arrayListOf(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
