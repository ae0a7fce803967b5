/*
 * Loads the goods lists shown when adding lines to a lend order or a pick order, one page at a
 * time, and hands each result to the attached view. Each refresh or load method builds a request
 * map on a background thread with Anko's doAsync and sends it through the shared kinder base
 * model. The reply is sorted into failure, empty or success, and the view's _get_shop_list is
 * called on the UI thread with the list, a message, the page number to keep and whether this was a
 * refresh. No state is held between calls: the caller passes the current page in and keeps the
 * returned one.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.storeshop

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreShopListModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreShopListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Serves both the lend and the pick goods lists through the same view callback; the interface path
 * passed to the view is the only thing that tells the two apart.
 */
public class PresenterHzStoreAddShopListImpl(public val _view: ViewStoreShopListInterface) : PresenterStoreShopListInterface {

    public override fun _get_shop_list_refresh(_search_key: String?, _store_id: String?, _type_id: String?, _order_by: String?) {

    }

    public override fun _get_shop_list_load(_search_key: String?, _store_id: String?, _type_id: String?, _order_by: String?, _page: Int) {

    }

    /**
     * Refresh for the lend list always asks for the first page and reports page 1 with the refresh
     * flag true, whatever the outcome.
     */
    public override fun _get_shop_add_list_refresh(_param_order_id: String?, _search_key: String?, _store_id: String?, _type_id: String?, _order_by: String?) {
        doAsync {
            // The same path goes into the request map and to the view, so the view can tell which
            // request answered.
            val __interface_name = "/api/storage/selectLendStorageGoodsListAjax"
            val __mbi = get_model_kinder_base()
            val __per_obj = StoreShopListModel()
            // Null filters become empty strings. A missing app context sends "0" for branch and
            // user, so the request still goes out without a signed-in identity.
            val __params = mapOf(
                    "_interface_name" to __interface_name,
                    "page_no" to 1, "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "order_id" to (_param_order_id ?: ""),
                    "search_word" to (_search_key ?: ""),
                    "wh_id" to (_store_id ?: ""),
                    "goods_class_id" to (_type_id ?: ""),
                    "orderby" to (_order_by ?: "")
            )
            // Runs on the background thread. A null return is treated as a failed request; the
            // empty string array is passed as is.
            val __result: Any? = __mbi._get_base_object(__params, arrayOf<String>(), __per_obj)

            // Every outcome reaches the view exactly once, so a loading indicator can always be
            // closed.
            if (__result == null) {
                uiThread {
                    _view._get_shop_list(false, __interface_name, arrayListOf(), "请求失败", 1, true, null)
                }
            } else {
                // Any non-null result is cast without a check, so the base model must return the
                // StoreShopListModel it was given as a template or this throws inside the
                // background task.
                val __r = __result as StoreShopListModel
                // A missing msg, obj or list, or a list with no items, all count as "empty". Each
                // branch then hands the view an empty list instead of null.
                if (__r.msg == null || __r.msg.obj == null || __r.msg.obj.list == null || __r.msg.obj.list.size <= 0) {
                    uiThread {
                        _view._get_shop_list(false, __interface_name, arrayListOf(), "数据为空", 1, true, null)
                    }
                } else {
                    uiThread {
                        // On success the server list is passed straight to the view; page stays 1
                        // so the next load asks for page 2.
                        _view._get_shop_list(true, __interface_name, __r.msg.obj.list, "请求成功", 1, true, null)
                    }
                }
            }
        }
    }

    /**
     * Loads the next lend page after _page. The refresh flag is false here, so the view should
     * append rather than replace.
     */
    public override fun _get_shop_add_list_load(_param_order_id: String?, _search_key: String?, _store_id: String?, _type_id: String?, _order_by: String?, _page: Int) {
        doAsync {
            val __interface_name = "/api/storage/selectLendStorageGoodsListAjax"
            val __mbi = get_model_kinder_base()
            val __per_obj = StoreShopListModel()
            // Asks for the page after the one already shown: with _page 2 the request carries
            // page_no 3.
            val __params = mapOf(
                    "_interface_name" to __interface_name,
                    "page_no" to _page + 1, "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),

                    "order_id" to (_param_order_id ?: ""),
                    "search_word" to (_search_key ?: ""),
                    "wh_id" to (_store_id ?: ""),
                    "goods_class_id" to (_type_id ?: ""),
                    "orderby" to (_order_by ?: "")
            )
            val __result: Any? = __mbi._get_base_object(__params, arrayOf<String>(), __per_obj)

            // On failure or empty result the page stays at the previous value
            if (__result == null) {
                uiThread {
                    // Returning _page unchanged lets a later load retry the same next page, e.g.
                    // _page 2 asks for page 3 again.
                    _view._get_shop_list(false, __interface_name, arrayListOf(), "请求失败", _page, false, null)
                }
            } else {
                val __r = __result as StoreShopListModel
                if (__r.msg == null || __r.msg.obj == null || __r.msg.obj.list == null || __r.msg.obj.list.size <= 0) {
                    uiThread {
                        _view._get_shop_list(false, __interface_name, arrayListOf(), "数据为空", _page, false, null)
                    }
                } else {
                    uiThread {
                        // Only a non-empty page moves the counter forward: with _page 2 the view
                        // gets 3, matching the page_no just fetched.
                        _view._get_shop_list(true, __interface_name, __r.msg.obj.list, "请求成功", _page + 1, false, null)
                    }
                }
            }
        }
    }








    /**
     * Same flow as the lend refresh, but for the pick list, with the first page and the refresh
     * flag true.
     */
    public override fun _get_shop_recipient_add_list_refresh(_param_order_id: String?, _search_key: String?, _store_id: String?, _type_id: String?, _order_by: String?) {
        doAsync {
            // Only this path differs from the lend methods, so the view must compare it to know
            // which list to fill.
            val __interface_name = "/api/storage/selectPickStorageGoodsListAjax"
            val __mbi = get_model_kinder_base()
            val __per_obj = StoreShopListModel()
            val __params = mapOf(
                    "_interface_name" to __interface_name,
                    "page_no" to 1, "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "order_id" to (_param_order_id ?: ""),
                    "search_word" to (_search_key ?: ""),
                    "wh_id" to (_store_id ?: ""),
                    "goods_class_id" to (_type_id ?: ""),
                    "orderby" to (_order_by ?: "")
            )
            val __result: Any? = __mbi._get_base_object(__params, arrayOf<String>(), __per_obj)

            if (__result == null) {
                uiThread {
                    _view._get_shop_list(false, __interface_name, arrayListOf(), "请求失败", 1, true, null)
                }
            } else {
                val __r = __result as StoreShopListModel
                if (__r.msg == null || __r.msg.obj == null || __r.msg.obj.list == null || __r.msg.obj.list.size <= 0) {
                    uiThread {
                        _view._get_shop_list(false, __interface_name, arrayListOf(), "数据为空", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_shop_list(true, __interface_name, __r.msg.obj.list, "请求成功", 1, true, null)
                    }
                }
            }
        }
    }

    /**
     * Loads the next pick page after _page, using the same page rules as the lend load.
     */
    public override fun _get_shop_recipient_add_list_load(_param_order_id: String?, _search_key: String?, _store_id: String?, _type_id: String?, _order_by: String?, _page: Int) {
        doAsync {
            val __interface_name = "/api/storage/selectPickStorageGoodsListAjax"
            val __mbi = get_model_kinder_base()
            val __per_obj = StoreShopListModel()
            // page_no is _page + 1; HZ_PAGE_SIZE sets how many rows each page holds.
            val __params = mapOf(
                    "_interface_name" to __interface_name,
                    "page_no" to _page + 1, "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),

                    "order_id" to (_param_order_id ?: ""),
                    "search_word" to (_search_key ?: ""),
                    "wh_id" to (_store_id ?: ""),
                    "goods_class_id" to (_type_id ?: ""),
                    "orderby" to (_order_by ?: "")
            )
            val __result: Any? = __mbi._get_base_object(__params, arrayOf<String>(), __per_obj)

            // On failure or empty result the page stays at the previous value
            if (__result == null) {
                uiThread {
                    _view._get_shop_list(false, __interface_name, arrayListOf(), "请求失败", _page, false, null)
                }
            } else {
                val __r = __result as StoreShopListModel
                if (__r.msg == null || __r.msg.obj == null || __r.msg.obj.list == null || __r.msg.obj.list.size <= 0) {
                    uiThread {
                        _view._get_shop_list(false, __interface_name, arrayListOf(), "数据为空", _page, false, null)
                    }
                } else {
                    uiThread {
                        // Success moves the page to _page + 1, so the caller must pass this value
                        // back into the next load call.
                        _view._get_shop_list(true, __interface_name, __r.msg.obj.list, "请求成功", _page + 1, false, null)
                    }
                }
            }
        }
    }

}
