/*
 * Fetches pages of store goods from the selectStorageGoodsListAjax interface on a doAsync worker
 * thread and reports each outcome to the held view on the UI thread. The load path requests the
 * page after the caller's current one, and the refresh path always requests page 1. Both build the
 * same parameter map, pass it to the kinder base model, treat the result as StoreShopListModel and
 * send _get_shop_list one of three replies: failed, empty or a list of goods. Each reply carries a
 * page number and a refresh flag so the view can track where paging stands.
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
 * Holds the view that receives every reply; the presenter keeps no paging state of its own, so the
 * view must pass back the page it last received.
 */
class PresenterHzStoreShopListImpl(
    val _view: ViewStoreShopListInterface
) : PresenterStoreShopListInterface {
    override fun _get_shop_list_load(
        _search_key: String?, _store_id: String?, _type_id: String?, _order_by: String?,
        _page: Int
    ) {
        // The caller passes the last page it holds, so the request is for the next one. With _page
        // = 2, page_no is 3; a success reports 3, and a failed or empty result reports page - 1 =
        // 2, which leaves the view's counter where it was.
        var page = _page
        page++
        doAsync {
            val mbi = get_model_kinder_base()

            // Falls back to the string "0" when no app context is available or the lookup yields
            // null, so neither id in the map is null.
            val branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val user_id = get_app_context()?.let { get_user_id(it) } ?: "0"

            // Null filter arguments are sent as empty strings, and page_size always comes from the
            // shared HZ_PAGE_SIZE constant.
            val mmp = mapOf(
                "_interface_name" to
                        "/api/storage/selectStorageGoodsListAjax",
                "page_no" to page,
                "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,

                "branch_id" to branch_id,
                "user_id" to user_id,
                "search_word" to (_search_key ?: ""),
                "wh_id" to (_store_id ?: ""),
                "goods_class_id" to (_type_id ?: ""),
                "orderby" to (_order_by ?: "")

            )

            // A null result is reported as a failed request with an empty list.
            val mb = mbi._get_base_object(
                mmp,
                arrayOf(),
                StoreShopListModel()
            )
            if (mb == null) {
                uiThread {
                    _view._get_shop_list(
                        false,
                        "/api/storage/selectStorageGoodsListAjax",
                        arrayListOf(),
                        "请求失败",
                        page - 1,
                        false,
                        null
                    )
                }
            } else {
                // The non-null result is used as StoreShopListModel, the type of the template
                // object passed as the third argument above.
                val obj = mb as StoreShopListModel

                // A missing msg, obj or list, or a list of size 0, all give the same empty reply
                // with success false, so the view cannot tell these cases apart.
                if (obj.msg == null || obj.msg.obj == null || obj.msg.obj.list == null || obj.msg.obj.list.size <= 0) {
                    uiThread {
                        _view._get_shop_list(
                            false,
                            "/api/storage/selectStorageGoodsListAjax",
                            arrayListOf(),
                            "数据为空",
                            page - 1,
                            false,
                            null
                        )
                    }
                } else {
                    // Only this branch passes success true together with the new page number and
                    // the returned list. The sixth argument is false in every load reply and true
                    // in every refresh reply.
                    uiThread {
                        _view._get_shop_list(
                            true,
                            "/api/storage/selectStorageGoodsListAjax",
                            obj.msg.obj.list,
                            "请求成功",
                            page,
                            false,
                            null
                        )
                    }
                }

            }
        }
    }

    /**
     * Uses the same request and reply flow as the load path but is pinned to page 1, so every
     * reply, whether failed, empty or successful, reports page 1 with the refresh flag true.
     */
    override fun _get_shop_list_refresh(
        _search_key: String?,
        _store_id: String?,
        _type_id: String?,
        _order_by: String?
    ) {
        doAsync {
            val mbi = get_model_kinder_base()

            val branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val user_id = get_app_context()?.let { get_user_id(it) } ?: "0"

            val mmp = mapOf(
                "_interface_name" to
                        "/api/storage/selectStorageGoodsListAjax",
                "page_no" to 1,
                "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,

                "branch_id" to branch_id,
                "user_id" to user_id,
                "search_word" to (_search_key ?: ""),
                "wh_id" to (_store_id ?: ""),
                "goods_class_id" to (_type_id ?: ""),
                "orderby" to (_order_by ?: "")

            )

            val mb = mbi._get_base_object(
                mmp,
                arrayOf(),
                StoreShopListModel()
            )
            if (mb == null) {
                uiThread {
                    _view._get_shop_list(
                        false,
                        "/api/storage/selectStorageGoodsListAjax",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                val obj = mb as StoreShopListModel

                if (obj.msg == null || obj.msg.obj == null || obj.msg.obj.list == null || obj.msg.obj.list.size <= 0) {
                    uiThread {
                        _view._get_shop_list(
                            false,
                            "/api/storage/selectStorageGoodsListAjax",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_shop_list(
                            true,
                            "/api/storage/selectStorageGoodsListAjax",
                            obj.msg.obj.list,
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

    override fun _get_shop_add_list_load(
        _param_order_id: String?,
        _search_key: String?,
        _store_id: String?,
        _type_id: String?,
        _order_by: String?,
        _page: Int
    ) {

    }

    override fun _get_shop_add_list_refresh(
        _param_order_id: String?,
        _search_key: String?,
        _store_id: String?,
        _type_id: String?,
        _order_by: String?
    ) {

    }

    override fun _get_shop_recipient_add_list_load(
        _param_order_id: String?,
        _search_key: String?,
        _store_id: String?,
        _type_id: String?,
        _order_by: String?,
        _page: Int
    ) {

    }

    override fun _get_shop_recipient_add_list_refresh(
        _param_order_id: String?,
        _search_key: String?,
        _store_id: String?,
        _type_id: String?,
        _order_by: String?
    ) {

    }

}
