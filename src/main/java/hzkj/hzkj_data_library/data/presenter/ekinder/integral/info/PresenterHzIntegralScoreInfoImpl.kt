/*
 * Fetches the total integral score for the current kinder and passes it to the view. The request
 * runs on a background thread through the kinder base model, which fills a fresh
 * IntegralScoreInfoModel. The view is then called once on the UI thread with a success flag, the
 * endpoint path, the payload or null, and a message. The result is a failure when nothing comes
 * back or when the payload is empty.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.integral.info

import hzkj.hzkj_data_library.base.global.get_kinder_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.data.entity.ekinder.integral.IntegralScoreInfoModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.integral.ViewIntegralScoreInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 积分信息
 */
class PresenterHzIntegralScoreInfoImpl(
    val _view: ViewIntegralScoreInfoInterface
) : PresenterIntegralScoreInfoInterface {

    /**
     * 获取
     */
    override fun _get_integral_score_info() {
        // The network call runs off the main thread. Each view callback is posted back with
        // uiThread, so the view is only touched on the UI thread.
        doAsync {
            // 接口数据请求
            val mbi: ModelBaseInterface = get_model_kinder_base()
            // When get_kinder_id returns null, kinderId is sent as an empty string and the request
            // still goes out. The _model argument tells the model which type to fill.
            val _obj = mbi._get_base_object(
                mapOf(
                    Pair("_interface_name", "/api/user/selectKinderTotalIntegral"),

                    Pair("kinderId", get_kinder_id() ?: "")

                ),
                _model = IntegralScoreInfoModel()
            )

            // No result at all is reported as "请求失败", with no payload.
            if (_obj == null) {
                uiThread {
                    _view._get_integral_score_info(
                        false, "/api/user/selectKinderTotalIntegral", null,
                        "请求失败"
                    )
                }
            } else {
                // The cast assumes the model hands back the IntegralScoreInfoModel passed in as
                // _model; another type throws off the UI thread and leaves the view without a
                // callback.
                _obj as IntegralScoreInfoModel
                // Both msg and msg.obj must be non-null. The view then receives the whole msg, not
                // just obj.
                if (_obj.msg != null && _obj.msg.obj != null) {
                    uiThread {
                        _view._get_integral_score_info(
                            true, "/api/user/selectKinderTotalIntegral",
                            _obj.msg,
                            "请求成功"
                        )
                    }
                } else {
                    // A response whose msg or msg.obj is null counts as empty data ("数据为空") rather
                    // than a request failure.
                    uiThread {
                        _view._get_integral_score_info(
                            false, "/api/user/selectKinderTotalIntegral", null,
                            "数据为空"
                        )
                    }
                }
            }
        }
    }
}
