/*
 * Fetches a user's purchase list on a background thread and hands the outcome to the view on the
 * UI thread. Both methods build the same request map for the userPurchaseList interface, call the
 * purchase model, and report through one view callback. That callback's is_refresh flag and page
 * tell the view whether to replace or append. Refresh always asks for page 1, while load asks for
 * the page after the one given and reports back the page the view should now hold.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.purchase.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_purchase_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseListModel
import hzkj.hzkj_data_library.data.view.ekinder.purchase.ViewPurchaseListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzPurchaseListImpl(_view: ViewPurchaseListInterface) : PresenterPurchaseListInterface {

    /**
     * View that receives every result; each call to it is made inside uiThread.
     */
    val _view: ViewPurchaseListInterface = _view

    /**
     * Reloads from page 1 and reports every outcome with page 1 and is_refresh true; it counts as
     * success only when the list has at least one item.
     */
    override fun _get_purchase_list_refresh(_type: Int) {
        doAsync {
            val _model = get_model_purchase_hz()
            // Branch and user ids fall back to "0" when the app context or the id is absent.
            val _args = mapOf("_interface_name" to "/api/purchase/userPurchaseList",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "type" to _type,
                    "page_no" to 1,
                    "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE())
            // A null answer is treated as a failed request.
            val _model_ans = _model._get_purchase_list(_args, arrayOf())
            if (_model_ans == null) {
                //< 请求失败
                uiThread {
                    _view._get_purchase_list(is_status = false, _interface_name = "/api/purchase/userPurchaseList", _list_ans = ArrayList(), _msg = "请求失败", _page = 1, is_refresh = true, null)
                }
            } else {
                //< 数据不为空
                _model_ans as PurchaseListModel
                if (_model_ans.msg != null && _model_ans.msg.obj != null && _model_ans.msg.obj != null && _model_ans.msg.obj.list != null && _model_ans.msg.obj.list.size > 0) {
                    //< 数据不为空
                    uiThread {
                        _view._get_purchase_list(is_status = true, _interface_name = "/api/purchase/userPurchaseList", _list_ans = _model_ans.msg.obj.list, _msg = "请求成功", _page = 1, is_refresh = true, null)
                    }
                } else {
                    //< 数据为空
                    uiThread {
                        _view._get_purchase_list(is_status = false, _interface_name = "/api/purchase/userPurchaseList", _list_ans = ArrayList(), _msg = "数据为空", _page = 1, is_refresh = true, null)
                    }
                }
            }
        }
    }

    override fun _get_purchase_list_load(_type: Int, _page: Int) {
        // This local copy shadows the parameter so the page can be stepped back inside the
        // closure; given 2, page 3 is requested.
        var _page = _page + 1
        doAsync {
            val _model = get_model_purchase_hz()
            val _args = mapOf("_interface_name" to "/api/purchase/userPurchaseList",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "type" to _type,
                    "page_no" to _page,
                    "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE())
            val _model_ans = _model._get_purchase_list(_args, arrayOf())
            // On failure here, or on an empty page below, the number is decremented before
            // reporting, so with 2 given the view is told 2 and keeps its last loaded page.
            if (_model_ans == null) {
                //< 请求失败
                _page--
                uiThread {
                    _view._get_purchase_list(is_status = false, _interface_name = "/api/purchase/userPurchaseList", _list_ans = ArrayList(), _msg = "请求失败", _page = _page, is_refresh = false, null)
                }
            } else {
                //< 数据不为空
                _model_ans as PurchaseListModel
                // Success needs a non-null list with at least one item; the view then gets the
                // requested page, such as 3, with is_refresh false so it appends.
                if (_model_ans.msg != null && _model_ans.msg.obj != null && _model_ans.msg.obj.list != null && _model_ans.msg.obj.list.size > 0) {
                    //< 数据不为空
                    uiThread {
                        _view._get_purchase_list(is_status = true, _interface_name = "/api/purchase/userPurchaseList", _list_ans = _model_ans.msg.obj.list, _msg = "请求成功", _page = _page, is_refresh = false, null)
                    }
                } else {
                    //< 数据为空
                    _page--
                    uiThread {
                        _view._get_purchase_list(is_status = false, _interface_name = "/api/purchase/userPurchaseList", _list_ans = ArrayList(), _msg = "数据为空", _page = _page, is_refresh = false, null)
                    }
                }
            }
        }
    }
}
