/*
 * Loads the evaluation directory content list for the stored user off the main thread and passes
 * it to the view on the UI thread. The request carries user_id and flag from global getters, and
 * every outcome passes 1, true and null as the last three arguments.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.observe

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.observe.EstimateObserveListModel
import hzkj.hzkj_data_library.data.view.estimate.observe.ViewEstimateObserveListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateObserveListImpl (val _view: ViewEstimateObserveListInterface) : PresenterEstimateObserveListInterface{
    override fun _get_estimate_observe_list() {
        doAsync{
            // A missing user id or flag is sent as an empty string rather than skipping the
            // request.
            val _model = get_model_estimate_base()._get_base_object(
                    mapOf(Pair("_interface_name", "/api/evaluate/selectIndexDirContentListAjax"),
                            Pair("user_id", get_user_id() ?: ""),
                            Pair("flag", get_user_flag() ?: "")
                    ),
                    arrayOf(),
                    EstimateObserveListModel()
            )

            // Null from the base call is reported as a failed request with an empty list.
            if(_model == null){
                uiThread {
                    _view._get_estimate_observe_list(false, "/api/evaluate/selectIndexDirContentListAjax", arrayListOf(), "请求失败", 1, true, null)
                }
            }else{
                val _model_message = _model as EstimateObserveListModel
                // An empty obj counts as failure too, so the view gets false with the empty-data
                // message even when the server answered.
                if(_model_message.msg == null || _model_message.msg?.obj == null || _model_message.msg!!.obj.size <= 0){
                    uiThread {
                        _view._get_estimate_observe_list(false, "/api/evaluate/selectIndexDirContentListAjax", arrayListOf(),
                                "数据为空", 1, true, null)
                    }
                }else{
                    uiThread {
                        _view._get_estimate_observe_list(true, "/api/evaluate/selectIndexDirContentListAjax", _model_message.msg!!.obj,
                                "请求成功", 1, true, null)
                    }
                }
            }
        }
    }
}
