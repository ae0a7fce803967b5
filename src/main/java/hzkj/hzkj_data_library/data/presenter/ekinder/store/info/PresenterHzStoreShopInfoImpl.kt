/*
 * Fetches the details of one goods item for the store screen and reports them to a view. On a
 * background thread it sends the goods id, with the current branch and user ids, to
 * /api/storage/selectGoodsInfoAjax. It reads the reply into a StoreShopInfoModel. It then switches
 * to the UI thread and makes one _get_shop_info call on the view. That call sets success to true
 * only when the reply has a non-null msg.obj. Every branch passes page 1 and finish set to true,
 * so the view always gets a single, finished result.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreShopInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreShopInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * @param _view 页面接口
 */
class PresenterHzStoreShopInfoImpl
(
        // 页面接口
        val _view: ViewStoreShopInfoInterface
) : PresenterStoreShopInfoInterface
{
    /**
     * 1.1 商品详细信息获取
     */
    override fun _get_store_shop_info(_param_info_id: String?)
    {
        // doAsync runs the request on a worker thread. If there is no app context, branch_id and
        // user_id are sent as "0". A null goods id is sent as an empty string rather than being
        // left out of the map.
        doAsync {
            // 请求数据
            var base_object = (get_model_kinder_base())._get_base_object(
                    mapOf(
                            "_interface_name" to "/api/storage/selectGoodsInfoAjax",
                            "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                            "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                            "goods_id" to (_param_info_id?:"")
                    ),
                    arrayOf(),
                    StoreShopInfoModel()
            )
            // 获取数据
            if (base_object == null)
            {
                // A null result from _get_base_object is reported as a failed request with a null
                // payload and the message 请求失败.
                uiThread {
                    _view._get_shop_info(
                            _status_get_success = false,
                            _status_interface_name = "/api/storage/selectGoodsInfoAjax",
                            _status_param_object = null,
                            _status_success_msg = "请求失败",
                            _status_request_page = 1,
                            _status_request_finish = true
                    )
                }
            }
            else
            {
                // The cast expects _get_base_object to return an object of the same type as the
                // StoreShopInfoModel template passed to it. Any other type would throw
                // ClassCastException inside the background task.
                var result_object = base_object as StoreShopInfoModel
                // The reply counts as empty when msg or msg.obj is null. The message 数据为空 differs
                // from the null-result case, so a view can tell a missing reply from an empty one.
                if (result_object.msg == null || result_object.msg.obj == null
                        ||result_object.msg.obj == null
                        ||result_object.msg.obj == null
                )
                {
                    uiThread {
                        _view._get_shop_info(
                                _status_get_success = false,
                                _status_interface_name = "/api/storage/selectGoodsInfoAjax",
                                _status_param_object = null,
                                _status_success_msg = "数据为空",
                                _status_request_page = 1,
                                _status_request_finish = true
                        )
                    }
                }
                else
                {
                    // This is the only branch that passes the parsed msg.obj to the view, and the
                    // only one that sets success to true.
                    uiThread {
                        _view._get_shop_info(
                                _status_get_success = true,
                                _status_interface_name = "/api/storage/selectGoodsInfoAjax",
                                _status_param_object = result_object.msg.obj,
                                _status_success_msg = "请求成功",
                                _status_request_page = 1,
                                _status_request_finish = true
                        )
                    }
                }
            }
        }
    }
}
