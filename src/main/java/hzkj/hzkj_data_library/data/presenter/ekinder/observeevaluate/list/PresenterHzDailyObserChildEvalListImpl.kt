/*
 * Fetches one child's daily observation evaluations from the
 * "/api/obserEval/selectInfantDailyEvalListAjax" endpoint, a page at a time, on a background
 * thread. The view's callback then receives the outcome on the UI thread. A refresh always starts
 * again from page 1, while a load asks for the page after the one the view reports. Each response
 * leads to one of three outcomes: no response, a missing or empty list, or a list of rows. All
 * three reach the same view callback, with the outcome shown by _result and the _error text.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

import hzkj.hzkj_data_library.base.global.app_context
import hzkj.hzkj_data_library.base.global.model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.ObserveEvaListModel
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyObserveChildEvaListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds no paging state of its own: the caller passes the current page into each load, and the
 * view must keep the page number returned by the callback.
 */
class PresenterHzDailyObserChildEvalListImpl
    constructor(val _view : ViewDailyObserveChildEvaListInterface) :
    PresenterDailyObserChildEvalListInterface {
    // A refresh always asks for page 1 and reports _refresh = true, so the view can replace its
    // list rather than append to it.
    override fun _get_daily_observe_child_eva_list_refresh(_term_id: String?, _infant_id: String?) {
        // The request runs inside doAsync so that it stays off the main thread; the view is only
        // touched inside uiThread blocks.
        doAsync {
            // Null term or infant ids, and a missing app_context for the branch and user ids, are
            // all sent as the string "0" rather than being left out.
            val response = model_kinder_base._get_base_object(
                arrayOf<Pair<String, Any>>(
                    Pair("_interface_name","/api/obserEval/selectInfantDailyEvalListAjax"),
                    Pair("page_no",1),
                    Pair("page_size", HttpRequestInterface.HZ_PAGE_SIZE),
                    Pair("term_id",_term_id ?: "0"),
                    Pair("infant_id",_infant_id ?: "0"),
                    Pair("branch_id", app_context?.get_branch_id() ?: "0"),
                    Pair("userId", app_context?.get_user_id() ?: "0")
                ).toMap()
                , arrayOf<String>(), ObserveEvaListModel()) as ObserveEvaListModel?
            if(response == null){
                uiThread {
                    _view._get_daily_observe_child_eva_list(_result = false,_interface_name = "/api/obserEval/selectInfantDailyEvalListAjax",
                        _model = arrayListOf(),_error = "请求失败",_page = 1,_refresh = true, null)
                }
            } else {
                // A missing msg, missing obj, null list or zero-length list all count as "no
                // data". The view gets _result = false here too, so it can tell this apart from a
                // failed request only by the _error text.
                if(response.msg == null || response.msg.obj == null || response.msg.obj.list == null || response.msg.obj.list.size <= 0){
                    uiThread {
                        _view._get_daily_observe_child_eva_list(_result = false,_interface_name = "/api/obserEval/selectInfantDailyEvalListAjax",
                            _model = arrayListOf(),_error = "数据为空",_page = 1,_refresh = true, null)
                    }
                } else {
                    uiThread {
                        _view._get_daily_observe_child_eva_list(_result = true,_interface_name = "/api/obserEval/selectInfantDailyEvalListAjax",
                            _model = response.msg.obj.list,_error = "请求成功",_page = 1,_refresh = true, null)
                    }
                }
            }
        }
    }

    override fun _get_daily_observe_child_eva_list_load(_term_id: String?, _infant_id: String?, _page: Int) {
        // The next page is one past the caller's current page; for example, _page = 2 requests
        // page_no 3. It is a var because the failure branches below lower it again.
        var _page_ : Int = _page + 1
        doAsync {
            val response = model_kinder_base._get_base_object(
                arrayOf<Pair<String, Any>>(
                    Pair("_interface_name","/api/obserEval/selectInfantDailyEvalListAjax"),
                    Pair("page_no",_page_),
                    Pair("page_size", HttpRequestInterface.HZ_PAGE_SIZE),
                    Pair("term_id",_term_id ?: "0"),
                    Pair("infant_id",_infant_id ?: "0"),
                    Pair("branch_id", app_context?.get_branch_id() ?: "0"),
                    Pair("userId",  app_context?.get_user_id() ?: "0")
                ).toMap()
                , arrayOf<String>(), ObserveEvaListModel()) as ObserveEvaListModel?
            if(response == null){
                // nothing was loaded, so step back to the previous page
                _page_--
                uiThread {
                    _view._get_daily_observe_child_eva_list(_result = false,_interface_name = "/api/obserEval/selectInfantDailyEvalListAjax",
                        _model = arrayListOf(),_error = "请求失败",_page = _page_,_refresh = false, null)
                }
            } else {
                if(response.msg == null || response.msg.obj == null || response.msg.obj.list == null || response.msg.obj.list.size <= 0){
                    // An empty page usually means the end of the list, so the counter goes back by
                    // one as well; for example, a request for page 3 that returns nothing reports
                    // _page = 2.
                    _page_--
                    uiThread {
                        _view._get_daily_observe_child_eva_list(_result = false,_interface_name = "/api/obserEval/selectInfantDailyEvalListAjax",
                            _model = arrayListOf(),_error = "数据为空",_page = _page_,_refresh = false, null)
                    }
                } else {
                    // On success the requested page is kept as the new current page, and the rows
                    // go to the view with _refresh = false.
                    uiThread {
                        // Continuing the example, a load from page 2 that returns rows reports
                        // _page = 3, which the caller should pass in as _page for the next load.
                        _view._get_daily_observe_child_eva_list(_result = true,_interface_name = "/api/obserEval/selectInfantDailyEvalListAjax",
                            _model = response.msg.obj.list,_error = "请求成功",_page = _page_,_refresh = false, null)
                    }
                }
            }
        }
    }
}
