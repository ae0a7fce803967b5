/*
 * Loads the current user's loan-order and pick-order lists from two server endpoints on a
 * background thread and hands each result to the view on the UI thread. Each list has a refresh
 * method that always asks for page 1 and a load method that asks for the page after the one passed
 * in. All four methods report through the same view callback, passing the endpoint path as the
 * second argument and a boolean as the sixth that is true for refresh and false for load. The only
 * state the class keeps is the view it was constructed with.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.mineloan

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreMineLoanListModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreMineLoanListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Each call builds its own request and result handling, so no paging or list state is held between
 * calls; the caller must supply the current page to the load methods.
 */
class PresenterHzStoreMineLoanListImpl(val _view: ViewStoreMineLoanListInterface) : PresenterStoreMineLoanListInterface {


    /**
     * 我的借用单
     * */
    override fun _get_mine_loan_list_refresh(query_status: String?) {
        // The request runs inside doAsync, off the main thread, and the view is touched only
        // inside uiThread blocks.
        doAsync {
            // The page number is fixed at 1 here. Branch and user ids fall back to the string "0"
            // when there is no app context, and a null query_status is sent as an empty string.
            var _r = get_model_kinder_base()._get_base_object(mapOf(
                    "_interface_name" to "/api/storage/selectUserLendOrderListAjax",
                    "page_no" to 1,
                    "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "query_status" to (query_status ?:"")),
                    arrayOf(), StoreMineLoanListModel())
            // A null result is treated as a failed request: the view gets success false, an empty
            // list, the message "请求失败", page 1 and the refresh flag true.
            if (_r == null) {
                uiThread { _view._get_store_mine_loan_list(false, "/api/storage/selectUserLendOrderListAjax", ArrayList(),"请求失败", 1, true,null) }
            } else {
                _r as StoreMineLoanListModel
                // Success requires msg, obj and list to all be non-null and the list to have at
                // least one item. Anything else, including a valid but empty page, is reported as
                // "数据为空" with success false.
                if (_r.msg!=null&&_r.msg.obj!=null&&_r.msg.obj.list!=null&&_r.msg.obj.list.size>0) {
                    uiThread { _view._get_store_mine_loan_list(true, "/api/storage/selectUserLendOrderListAjax",  (_r as StoreMineLoanListModel).msg.obj.list,"请求成功", 1, true,null) }
                } else {
                    uiThread { _view._get_store_mine_loan_list(false, "/api/storage/selectUserLendOrderListAjax", ArrayList(), "数据为空",1, true,null) }
                }
            }
        }
    }

    override fun _get_mine_loan_list_load(query_status: String?,_page: Int) {
        // The local _page shadows the parameter and holds the page to request. For example, a
        // caller that passes 2 triggers a request for page 3.
        var _page = _page+1
        doAsync {
            var _r = get_model_kinder_base()._get_base_object(mapOf(
                    "_interface_name" to "/api/storage/selectUserLendOrderListAjax",
                    "page_no" to _page,
                    "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "query_status" to (query_status ?:"")),
                    arrayOf(), StoreMineLoanListModel())
            if (_r == null) {
                // Rolls back so the view is told the page it already had. For example, 2 is passed
                // in, page 3 is requested and fails, so 2 is reported and the next load asks for 3
                // again.
                _page--
                uiThread { _view._get_store_mine_loan_list(false, "/api/storage/selectUserLendOrderListAjax",  ArrayList(),"请求失败", _page, false,null) }
            } else {
                _r as StoreMineLoanListModel
                if (_r.msg!=null&&_r.msg.obj!=null&&_r.msg.obj.list!=null&&_r.msg.obj.list.size>0) {
                    // On success the requested page is reported, together with false as the
                    // refresh flag.
                    uiThread { _view._get_store_mine_loan_list(true, "/api/storage/selectUserLendOrderListAjax",  (_r as StoreMineLoanListModel).msg.obj.list,"请求成功", _page, false,null) }
                } else {
                    // An empty page also rolls back, so reaching the end of the list leaves the
                    // reported page unchanged.
                    _page--
                    uiThread { _view._get_store_mine_loan_list(false, "/api/storage/selectUserLendOrderListAjax", ArrayList(),"数据为空", _page, false,null) }
                }
            }
        }
    }

    /**
     * 我的领用单
     * */
    override fun _get_mine_recipient_list_refresh(query_status: String?) {
        // Follows the same flow as the loan refresh, but against the pick-order endpoint. Results
        // still go through the loan-list view callback and are parsed into the same model type.
        doAsync {
            var _r = get_model_kinder_base()._get_base_object(mapOf(
                    "_interface_name" to "/api/storage/selectUserPickOrderListAjax",
                    "page_no" to 1,
                    "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "query_status" to (query_status ?:"")),
                    arrayOf(), StoreMineLoanListModel())
            if (_r == null) {
                uiThread { _view._get_store_mine_loan_list(false, "/api/storage/selectUserPickOrderListAjax", ArrayList(),"请求失败", 1, true,null) }
            } else {
                _r as StoreMineLoanListModel
                if (_r.msg!=null&&_r.msg.obj!=null&&_r.msg.obj.list!=null&&_r.msg.obj.list.size>0) {
                    uiThread { _view._get_store_mine_loan_list(true, "/api/storage/selectUserPickOrderListAjax",  (_r as StoreMineLoanListModel).msg.obj.list,"请求成功", 1, true,null) }
                } else {
                    uiThread { _view._get_store_mine_loan_list(false, "/api/storage/selectUserPickOrderListAjax", ArrayList(),"数据为空", 1, true,null) }
                }
            }
        }
    }

    /**
     * Mirrors the loan load for pick orders, including the page rollback on a null or empty
     * result.
     */
    override fun _get_mine_recipient_list_load(query_status: String?,_page: Int) {
        var _page = _page+1
        doAsync {
            var _r = get_model_kinder_base()._get_base_object(mapOf(
                    "_interface_name" to "/api/storage/selectUserPickOrderListAjax",
                    "page_no" to _page,
                    "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "query_status" to (query_status ?:"")),
                    arrayOf(), StoreMineLoanListModel())
            if (_r == null) {
                _page--
                uiThread { _view._get_store_mine_loan_list(false, "/api/storage/selectUserPickOrderListAjax",  ArrayList(),"请求失败", _page, false,null) }
            } else {
                _r as StoreMineLoanListModel
                if (_r.msg!=null&&_r.msg.obj!=null&&_r.msg.obj.list!=null&&_r.msg.obj.list.size>0) {
                    uiThread { _view._get_store_mine_loan_list(true, "/api/storage/selectUserPickOrderListAjax",  (_r as StoreMineLoanListModel).msg.obj.list,"请求成功", _page, false,null) }
                } else {
                    _page--
                    uiThread { _view._get_store_mine_loan_list(false, "/api/storage/selectUserPickOrderListAjax", ArrayList(),"数据为空", _page, false,null) }
                }
            }
        }
    }


}
