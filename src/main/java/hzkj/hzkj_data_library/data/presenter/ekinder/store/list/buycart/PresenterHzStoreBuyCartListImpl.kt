/*
 * Loads the shopping-cart goods list for the current branch and user and reports it to a view. A
 * background task posts both ids to /api/storage/selectUserCardGoodsListAjax and reads the reply
 * into a StoreBuyCartListModel. It then makes one _get_store_buycart_list call on the view from
 * the UI thread. The failure branches pass a new, empty ArrayList rather than null, so the view
 * always gets a non-null list. A call counts as successful only when the cart list has at least
 * one item.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.buycart

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreBuyCartListModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreBuyCartListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * @param _view 页面接口
 */
class PresenterHzStoreBuyCartListImpl
(
        // 页面接口
        val _view: ViewStoreBuyCartListInterface
) : PresenterStoreBuyCartListInterface
{

    /**
     * 3.1 获取购物车的商品列表
     */
    override fun _get_store_buycart_list()
    {
        // The request runs off the main thread. If there is no app context, branch_id and user_id
        // fall back to "0". No goods id is sent, because the whole cart is loaded.
        doAsync {
            // 请求数据
            var base_object = (get_model_kinder_base())._get_base_object(
                    mapOf(
                            "_interface_name" to "/api/storage/selectUserCardGoodsListAjax",
                            "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                            "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
                    ),
                    arrayOf(),
                    StoreBuyCartListModel()
            )
            // 获取数据
            if (base_object == null)
            {
                // A null parse result is reported as 请求失败 with an empty list as the payload.
                uiThread {
                    _view._get_store_buycart_list(
                            _status_get_success = false,
                            _status_interface_name = "/api/storage/selectUserCardGoodsListAjax",
                            _status_param_object = ArrayList<StoreBuyCartListModel.MsgModel.ObjModel>(),
                            _status_success_msg = "请求失败",
                            _status_request_page = 1,
                            _status_request_finish = true
                    )
                }
            }
            else
            {
                // The cast expects the returned object to have the type of the
                // StoreBuyCartListModel template passed above.
                var result_object = base_object as StoreBuyCartListModel
                // An empty cart is not treated as a success. A missing msg, a null obj or a list
                // of size 0 all lead to 数据为空. For example, a cart of one item has size 1 and goes
                // to the success branch, while a cart of zero items gives success false.
                if (result_object.msg == null || result_object.msg.obj == null
                        || result_object.msg.obj.size <= 0
                )
                {
                    uiThread {
                        _view._get_store_buycart_list(
                                _status_get_success = false,
                                _status_interface_name = "/api/storage/selectUserCardGoodsListAjax",
                                _status_param_object = ArrayList<StoreBuyCartListModel.MsgModel.ObjModel>(),
                                _status_success_msg = "数据为空",
                                _status_request_page = 1,
                                _status_request_finish = true
                        )
                    }
                }
                else
                {
                    // The view gets the msg.obj list reference itself, together with success set
                    // to true.
                    uiThread {
                        _view._get_store_buycart_list(
                                _status_get_success = true,
                                _status_interface_name = "/api/storage/selectUserCardGoodsListAjax",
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
