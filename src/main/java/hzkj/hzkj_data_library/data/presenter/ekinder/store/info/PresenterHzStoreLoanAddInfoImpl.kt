/*
 * Fetches a storage order's detail for two screens, lend orders and pick orders, and hands it to
 * the view. Both methods run the request inside doAsync, off the main thread, and parse the reply
 * into a StoreLoanAddInfoModel. They switch back with uiThread before calling the view, so the
 * view is only touched on the UI thread. The two methods share the same view callback and outcome
 * logic and differ only in the endpoint path, which is also passed to the view to identify the
 * source.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreLoanAddInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreLoanAddInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 仓库领用 配货
 */
@Suppress("UNCHECKED_CAST")
class PresenterHzStoreLoanAddInfoImpl(val _view: ViewStoreLoanAddInfoInterface) : PresenterStoreLoanAddInfoInterface {
    /**
     * 获取仓库领用信息
     * @param _param_info_id {String}     订单id
     **/
    override fun _get_store_loan_add_info(_param_info_id: String?) {
        // The blocking model call stays on the background thread; every view call below is wrapped
        // in uiThread.
        doAsync {
            // Branch and user ids come from the app context and become "0" when either the context
            // or the lookup is null. A null order id is sent as an empty string.
            val _w_model = get_model_kinder_base()._get_base_object(mapOf(
                    "_interface_name" to "/api/storage/selectLendOrderInfoAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "order_id" to (_param_info_id ?: "")
            ), arrayOf(), StoreLoanAddInfoModel())
            // When no object is returned, the view gets a request failure with no data.
            if (_w_model == null) {
                uiThread {
                    _view._get_loan_add_info(false, "/api/storage/selectLendOrderInfoAjax",
                            null, "请求失败", 1, true, null)
                }
            } else {
                _w_model as StoreLoanAddInfoModel
                // Success needs both msg and its obj to be non-null. A response that parsed but
                // carries no obj is reported as empty data rather than as a failed request.
                if (_w_model.msg == null
                        || _w_model.msg.obj == null
                        || _w_model.msg.obj == null
                        || _w_model.msg.obj == null) {
                    uiThread {
                        _view._get_loan_add_info(false, "/api/storage/selectLendOrderInfoAjax",
                                null, "数据为空", 1, true, null)
                    }
                } else {
                    // Only this branch hands the parsed obj to the view.
                    uiThread {
                        _view._get_loan_add_info(true, "/api/storage/selectLendOrderInfoAjax",
                                _w_model.msg.obj, "请求成功", 1, true, null)
                    }
                }
            }
        }
    }

    /**
     * 获取到货管理 配货信息
     * @param _param_info_id {String}     订单id
     **/
    override fun _get_store_recipient_add_info(_param_info_id: String?) {
        // Same flow as the lend-order fetch, but against the pick-order endpoint; the view
        // receives this path so it can tell the two results apart.
        doAsync {
            val _w_model = get_model_kinder_base()._get_base_object(mapOf(
                    "_interface_name" to "/api/storage/selectPickOrderInfoAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "order_id" to (_param_info_id ?: "")
            ), arrayOf(), StoreLoanAddInfoModel())
            if (_w_model == null) {
                uiThread {
                    _view._get_loan_add_info(false, "/api/storage/selectPickOrderInfoAjax",
                            null, "请求失败", 1, true, null)
                }
            } else {
                _w_model as StoreLoanAddInfoModel
                // This empty-data check mirrors the one in the lend-order method.
                if (_w_model.msg == null
                        || _w_model.msg.obj == null
                        || _w_model.msg.obj == null
                        || _w_model.msg.obj == null) {
                    uiThread {
                        _view._get_loan_add_info(false, "/api/storage/selectPickOrderInfoAjax",
                                null, "数据为空", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_loan_add_info(true, "/api/storage/selectPickOrderInfoAjax",
                                _w_model.msg.obj, "请求成功", 1, true, null)
                    }
                }
            }
        }
    }
}
