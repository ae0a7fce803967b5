/*
 * Fetches one page of a warehouse's goods list from the endpoint
 * "/api/storage/selectSiteGoodsListAjax" on a background thread, then reports the result to the
 * view on the UI thread. Refresh always asks for page 1, and load asks for the page after the one
 * it is given. Both methods build the same parameters, with the filters wrapped in a JSON object
 * under "storageObj", and run them through _get_base_object. Each then reports one of three
 * outcomes: no result, an empty list, or a non-empty list. The Int passed to the view is the page
 * the caller should now treat as current, and the Boolean after it is true for refresh and false
 * for load.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaStoreShopListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaStoreShopListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Keeps no paging state of its own, so the caller must remember the page reported back by the view
 * and pass it into the load method.
 */
class PresenterHzDisinfectAreaStoreShopListImpl(val _view : ViewDisinfectAreaStoreShopListInterface) : PresenterDisinfectAreaStoreShopInterface
{
    // Makes a single attempt with no retry, and every outcome goes back to the view with page 1. A
    // failure or empty result also passes an empty list, so the view can clear what it shows.
    override fun _get_disinfect_area_store_shop_list_refresh(_wh_id: String, _search_key: String?, _is_none: String, _type_id: String, _order_by: String)
    {
        doAsync {

            var mbi = get_model_kinder_base()

            var params = mapOf<String,Any>(
                "_interface_name" to "/api/storage/selectSiteGoodsListAjax"
                ,"pageNo" to 1
                ,"pageSize" to HttpRequestInterface.HZ_PAGE_SIZE
                ,"branch_id" to  (get_app_context()?.let { get_branch_id(it) } ?: "0")
                ,"user_id" to  (get_app_context()?.let { get_user_id(it) } ?: "0")
                ,"storageObj" to
                JSONObject(mapOf<String,Any?>(
                    "wh_id" to _wh_id
                    ,"goods_name" to _search_key
                    ,"consumable" to _is_none
                    ,"order_by" to _order_by
                    ,"in_class_id" to _type_id
                    ,"branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0")
                ))
            )

            // The result is cast to a nullable model, and a null result is treated as a failed
            // request.
            var request_result = mbi._get_base_object(_map = params, _model = DisinfectAreaStoreShopListModel()) as DisinfectAreaStoreShopListModel?

            if (request_result == null)
            {
                uiThread {

                    _view._get_disinfect_area_store_shop_list(
                        false,
                        "/api/storage/selectSiteGoodsListAjax",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                       )
                }
            }
            else
            {
                // A response with no list object is reported the same way as an empty list: a
                // failure flag and an empty ArrayList.
                if (request_result.obj?.list == null || request_result.obj?.list?.size ?: 0 <= 0)
                {
                    uiThread {

                        _view._get_disinfect_area_store_shop_list(
                            false,
                            "/api/storage/selectSiteGoodsListAjax",
                            ArrayList(),

                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                }
                else
                {
                    uiThread {

                        // Only this branch passes the server's list through, together with a
                        // success flag.
                        _view._get_disinfect_area_store_shop_list(
                            true,
                            "/api/storage/selectSiteGoodsListAjax",
                            request_result.obj.list,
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

    // _page is the page the caller currently shows, not the page to fetch.
    override fun _get_disinfect_area_store_shop_list_load(_wh_id: String, _search_key: String?, _is_none: String, _type_id: String, _order_by: String, _page: Int)
    {
        // The next page is worked out before the background block starts. For example, _page = 2
        // requests pageNo 3.
        var page = _page + 1

        doAsync {

            var mbi = get_model_kinder_base()

            var params = mapOf<String,Any>(
                "_interface_name" to "/api/storage/selectSiteGoodsListAjax"
                ,"pageNo" to page
                ,"pageSize" to HttpRequestInterface.HZ_PAGE_SIZE
                ,"branch_id" to  (get_app_context()?.let { get_branch_id(it) } ?: "0")
                ,"user_id" to  (get_app_context()?.let { get_user_id(it) } ?: "0")
                ,"storageObj" to
                 JSONObject(
                     mapOf<String,Any?>(
                         "wh_id" to _wh_id
                         ,"goods_name" to _search_key
                         ,"consumable" to _is_none
                         ,"order_by" to _order_by
                         ,"in_class_id" to _type_id
                         ,"branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0")
                     )
                 )
            )

            var request_result = mbi._get_base_object(_map = params, _model = DisinfectAreaStoreShopListModel()) as DisinfectAreaStoreShopListModel?

            if (request_result == null)
            {
                // the requested page failed, so the current page stays the previous one
                page--

                uiThread {

                    _view._get_disinfect_area_store_shop_list(
                        false,
                        "/api/storage/selectSiteGoodsListAjax",
                        ArrayList(),

                        "请求失败",
                        page,
                        false,
                        null
                    )
                }
            }
            else
            {
                if (request_result.obj?.list == null || request_result.obj?.list?.size ?: 0 <= 0)
                {
                    // An empty page counts as having no more data, so the page does not advance.
                    // With _page = 2, the request for 3 comes back empty and the view is told 2,
                    // so the next load asks for 3 again.
                    page--

                    uiThread {

                        _view._get_disinfect_area_store_shop_list(
                            false,
                            "/api/storage/selectSiteGoodsListAjax",
                            ArrayList(),

                            "数据为空",
                            page,
                            false,
                            null
                        )
                    }
                }
                else
                {
                    uiThread {

                        // Only a non-empty page moves the reported page forward. With _page = 2,
                        // the view receives page 3 and only the new rows, so it has to append them
                        // to the rows it already shows.
                        _view._get_disinfect_area_store_shop_list(
                            true,
                            "/api/storage/selectSiteGoodsListAjax",
                            request_result.obj.list,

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
}
