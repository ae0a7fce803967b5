/*
 * Fetches one page of daily observation evaluations from the selectDailyObserEvalListAjax endpoint
 * on a background thread and reports the result to the view on the UI thread. The refresh path
 * always asks for page 1, while the load path asks for the page after the one passed in. Both
 * paths build the same parameter map and branch three ways: no response, a missing or empty list,
 * or a list with entries. Each branch makes one view callback with a success flag, the endpoint
 * path, the list, a message, a page number and a flag that is true only for refresh.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

import hzkj.hzkj_data_library.base.global.app_context
import hzkj.hzkj_data_library.base.global.model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.ObserveEvaListModel
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyObserveEvaListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Keeps no state between calls, so overlapping refresh and load calls can report back in any
 * order.
 */
class PresenterHzDailyObserEvalListImpl(val _view: ViewDailyObserveEvaListInterface): PresenterDailyObserEvalListInterface {

    /**
     * Null filters are sent as "0" for term and class and as an empty string for the two status
     * filters. Branch and user ids fall back to "0" when there is no app context.
     */
    override fun _get_daily_observe_eva_list_refresh(_term_id: String?, _class_id: String?, _status: String?, _check_status: String?) {
        doAsync {
            // The request runs inside doAsync, off the caller's thread. A null result is reported
            // as a failed request.
            val _list_map = model_kinder_base._get_base_object(mapOf(
                "_interface_name" to "/api/obserEval/selectDailyObserEvalListAjax",
                "page_no" to 1,
                "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                "term_id" to (_term_id?:"0"),
                "class_id" to (_class_id?:"0"),
                "status" to (_status?:""),
                "check_status" to (_check_status?:""),
                "branch_id" to (app_context?.let { get_branch_id(it) }?:"0"),
                "userId" to (app_context?.let { get_user_id(it) }?:"0")
            ), arrayOf(), ObserveEvaListModel())
            if (_list_map == null) {
                uiThread {
                    _view._get_daily_observe_eva_list(
                        false,
                        "/api/obserEval/selectDailyObserEvalListAjax",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                val _result = _list_map as ObserveEvaListModel
                // A missing list and an empty list are handled the same way: success is false and
                // the list is empty. Only the message tells the view which case it was.
                if (_result.msg == null || _result.msg.obj== null || _result.msg.obj.list == null || _result.msg.obj.list.size <= 0) {
                    uiThread {
                        _view._get_daily_observe_eva_list(
                            false,
                            "/api/obserEval/selectDailyObserEvalListAjax",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                } else {
                    // Only this branch passes the server's list through, with success true and
                    // page 1.
                    uiThread {
                        _view._get_daily_observe_eva_list(
                            true,
                            "/api/obserEval/selectDailyObserEvalListAjax",
                            _result.msg.obj.list,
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

    /**
     * _page is the page the view already holds. The request targets the next page, and the page
     * number in the callback is the one the view should treat as current afterwards.
     */
    override fun _get_daily_observe_eva_list_load(
        _term_id: String?,
        _class_id: String?,
        _status: String?,
        _check_status: String?,
        _page: Int
    ) {
        // Declared as var so the failure branches can step it back. For example, a _page of 2
        // requests page 3, and a failed or empty result reports page 2 again.
        var _page_no = _page + 1
        doAsync {
            val _list_map = model_kinder_base._get_base_object(mapOf(
                "_interface_name" to "/api/obserEval/selectDailyObserEvalListAjax",
                "page_no" to _page_no,
                "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                "term_id" to (_term_id?:"0"),
                "class_id" to (_class_id?:"0"),
                "status" to (_status?:""),
                "check_status" to (_check_status?:""),
                "branch_id" to (app_context?.let { get_branch_id(it) }?:"0"),
                "userId" to (app_context?.let { get_user_id(it) }?:"0")
            ), arrayOf(), ObserveEvaListModel())
            if (_list_map == null) {
                // the page was not loaded, so step back to the previous one
                _page_no--
                uiThread {
                    _view._get_daily_observe_eva_list(
                        false,
                        "/api/obserEval/selectDailyObserEvalListAjax",
                        arrayListOf(),
                        "请求失败",
                        _page_no,
                        false,
                        null
                    )
                }
            } else {
                val _result = _list_map as ObserveEvaListModel
                if (_result.msg == null || _result.msg.obj== null || _result.msg.obj.list == null || _result.msg.obj.list.size <= 0) {
                    // Stepping back here as well means an empty page does not advance the view's
                    // page counter.
                    _page_no--
                    uiThread {
                        _view._get_daily_observe_eva_list(
                            false,
                            "/api/obserEval/selectDailyObserEvalListAjax",
                            arrayListOf(),
                            "数据为空",
                            _page_no,
                            false,
                            null
                        )
                    }
                } else {
                    uiThread {
                        // On success the advanced page number is reported, for example 3 when
                        // _page was 2, with the refresh flag false.
                        _view._get_daily_observe_eva_list(
                            true,
                            "/api/obserEval/selectDailyObserEvalListAjax",
                            _result.msg.obj.list,
                            "请求成功",
                            _page_no,
                            false,
                            null
                        )
                    }
                }
            }
        }
    }
}
