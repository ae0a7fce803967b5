/*
 * Loads one page of observation cases for a class view: both methods build the same filter map,
 * serialize it into the request parameters and run the request on a background thread. The result
 * is handed to the view's single callback on the UI thread. Refresh always asks for page 1. Load
 * asks for the page after the one it is given and reports the page it settled on, so the view can
 * keep track of paging.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveListModel
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Holds no state of its own. Every result, including failures, goes back through
 * `_view._get_observe_list`.
 */
class PresenterHzObserveClassListImpl(val _view: ViewObserveListInterface) : PresenterObserveClassListInterface {

    /**
     * Fetches page 1 with the current filters. The sixth callback argument is true on this path
     * and false in the load path.
     */
    override fun _get_observe_class_list_refresh(
        _search_key: String?,
        _class_id: String?,
        _term_id: String?,
        _week_id: String?,
        _case_class_id: String?,
        _type: String?
    ) {
        // The network call runs off the main thread, and each view update below is posted back
        // with `uiThread`.
        doAsync {
            val _base = get_model_kinder_base()

            // If no app context is available, branch and user ids fall back to "0" rather than
            // aborting the request.
            val branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val user_id = get_app_context()?.let { get_user_id(it) } ?: "0"

            // Null filters become empty strings through the template. The "type" entry is always
            // the constant "not_in_cg", whatever is passed in.
            val _params:MutableMap<String,Any> = mutableMapOf(
                "class_id" to "${_class_id ?: ""}",
                "term_id" to "${_term_id ?: ""}",
                "week_id" to "${_week_id ?: ""}",
                "case_class_id" to "${_case_class_id ?: ""}",
                "type" to "not_in_cg",
                "title" to "${_search_key ?: ""}"
            )

            // The filter map is nested as a JSON string under "ocObjParam", beside the paging,
            // branch and user fields.
            val _ps: Map<String, Any> = mapOf(
                Pair("_interface_name", "/api/obserCase/selectObserCase"),
                Pair("pageNo", 1),
                Pair(
                    "pageSize",
                    HttpRequestInterface.get_HZ_PAGE_SIZE()
                ),
                Pair("branch_id", "$branch_id"),
                Pair("userId", "$user_id"),
                Pair("ocObjParam", JSONObject(_params).toString())
            )

            // A null result is treated as a failed request. The view gets an empty list and page
            // 1.
            val _request = _base._get_base_object(_ps, arrayOf(), ObserveListModel())

            if (_request == null) {
                uiThread {
                    _view._get_observe_list(
                        false,
                        "/api/obserCase/selectObserCase",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
                return@doAsync
            }

            // Success requires `msg`, `obj` and a non-empty `list`. Any missing level, or zero
            // items, falls into the empty-data branch.
            val _model = _request as ObserveListModel
            if (_model.msg != null && _model.msg.obj != null && _model.msg.obj.list != null && _model.msg.obj.list.size > 0) {
                uiThread {
                    _view._get_observe_list(
                        true,
                        "/api/obserCase/selectObserCase",
                        _model.msg.obj.list,
                        "请求成功",
                        1,
                        true,
                        null
                    )
                }
            } else {
                // An empty result is reported as unsuccessful, with an empty list, and is kept
                // apart from a request failure only by its message.
                uiThread {
                    _view._get_observe_list(
                        false,
                        "/api/obserCase/selectObserCase",
                        ArrayList(),
                        "数据为空",
                        1,
                        true,
                        null
                    )
                }
            }
        }
    }

    /**
     * `_page` is the page the view already holds. This method requests the next one.
     */
    override fun _get_observe_class_list_load(
        _search_key: String?,
        _class_id: String?,
        _term_id: String?,
        _week_id: String?,
        _case_class_id: String?,
        _type: String?,
        _page: Int
    ) {
        doAsync {
            // Example: with `_page` = 2, "pageNo" 3 is requested. Success reports 3, while failure
            // or empty data reports 2.
            var page = _page
            page += 1
            val _base = get_model_kinder_base()

            val branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val user_id = get_app_context()?.let { get_user_id(it) } ?: "0"

            val _params:MutableMap<String,Any> = mutableMapOf(
                "class_id" to "${_class_id ?: ""}",
                "term_id" to "${_term_id ?: ""}",
                "week_id" to "${_week_id ?: ""}",
                "case_class_id" to "${_case_class_id ?: ""}",
                "type" to "not_in_cg",
                "title" to "${_search_key ?: ""}"
            )

            val _ps: Map<String, Any> = mapOf(
                Pair("_interface_name", "/api/obserCase/selectObserCase"),
                Pair("pageNo", page),
                Pair(
                    "pageSize",
                    HttpRequestInterface.get_HZ_PAGE_SIZE()
                ),
                Pair("branch_id", "$branch_id"),
                Pair("userId", "$user_id"),
                Pair("ocObjParam", JSONObject(_params).toString())
            )

            val _request = _base._get_base_object(_ps, arrayOf(), ObserveListModel())

            if (_request == null) {
                // Rolls the counter back, so the view is told its page did not advance.
                page -= 1
                uiThread {
                    _view._get_observe_list(
                        false,
                        "/api/obserCase/selectObserCase",
                        ArrayList(),
                        "请求失败",
                        page,
                        false,
                        null
                    )
                }
                return@doAsync
            }


            val _model = _request as ObserveListModel
            // On success the incremented page is reported along with the new items.
            if (_model.msg != null && _model.msg.obj != null && _model.msg.obj.list != null && _model.msg.obj.list.size > 0) {
                uiThread {
                    _view._get_observe_list(
                        true,
                        "/api/obserCase/selectObserCase",
                        _model.msg.obj.list,
                        "请求成功",
                        page,
                        false,
                        null
                    )
                }
            } else {
                // An empty page also rolls back, so the next load will ask for the same page
                // number again.
                page -= 1
                uiThread {
                    _view._get_observe_list(
                        false,
                        "/api/obserCase/selectObserCase",
                        ArrayList(),
                        "数据为空",
                        page,
                        false,
                        null
                    )
                }
            }
        }
    }
}
