/*
 * Fetches one page of a child's observation cases from the "/api/obserCase/selectInfantObserCase"
 * endpoint on a background thread and reports the result to the view on the UI thread. Both
 * methods build the same filter map and serialize it to JSON as "ocObjParam". They wrap it with
 * paging, branch and user ids, and call the shared kinder-base model. Refresh always asks for page
 * 1, while load asks for the page after the one passed in. Every outcome (a null response, an
 * empty list or data) ends in exactly one call to _get_observe_list.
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
 * Holds the view that receives every result; the presenter keeps no paging state of its own.
 */
class PresenterHzObserveChildListImpl(val _view: ViewObserveListInterface) :
        PresenterObserveChildListInterface {

    /**
     * Always requests pageNo 1 and reports page 1 with the refresh flag true, so the view can
     * replace its list rather than append.
     */
    override fun _get_observe_child_list_refresh(_search_key: String?, _class_id: String?,
                                                 _term_id: String?, _week_id: String?, _case_class_id: String?, _type: String?, _child_id: String?) {
        doAsync {
            val mbi = get_model_kinder_base()

            val obm: MutableMap<String, String?> = mutableMapOf()
            // Null filters become empty strings, so every key still appears in the JSON; a null
            // _class_id gives "infant_class_id":"".
            obm["infant_class_id"] = _class_id ?: ""
            obm["term_id"] = _term_id ?: ""
            obm["week_id"] = _week_id ?: ""
            obm["case_class_id"] = _case_class_id ?: ""
            obm["type"] = "not_in_cg"
            obm["infant_id"] = _child_id ?: ""
            obm["title"] = _search_key ?: ""

            val statusm = mapOf(
                    "_interface_name" to "/api/obserCase/selectInfantObserCase",
                    "pageNo" to 1,
                    "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "userId" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "ocObjParam" to JSONObject(obm).toString())

            // A null return is treated as a failed request; any other result is cast to
            // ObserveListModel below.
            val response = mbi._get_base_object(statusm, arrayOf<String>(), ObserveListModel())
            if (response == null) {
                uiThread {
                    _view._get_observe_list(false, "/api/obserCase/selectInfantObserCase", ArrayList(),
                            "请求失败", 1, true, null)
                }
            } else {
                val classes = (response as ObserveListModel).msg?.obj?.list
                // A missing or empty list is reported as a failure too, with the "数据为空" message
                // and an empty list.
                if (classes == null || classes.size <= 0) {
                    uiThread {
                        _view._get_observe_list(false, "/api/obserCase/selectInfantObserCase", ArrayList(),
                                "数据为空", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_observe_list(true, "/api/obserCase/selectInfantObserCase", classes,
                                "请求成功", 1, true, null)
                    }
                }
            }
        }
    }

    /**
     * Requests the page after _page; with _page 2, pageNo is 3. The refresh flag is false, so the
     * view should append rather than replace.
     */
    override fun _get_observe_child_list_load(_search_key : String?,_class_id : String?,
                                                 _term_id : String?,_week_id : String?,_case_class_id : String?,_type : String?,_child_id : String?,_page: Int) {
        var page = _page + 1
        // page is captured by both the background block and the uiThread lambdas, so the decrement
        // below is what the view sees.
        doAsync {
            val mbi = get_model_kinder_base()

            val obm: MutableMap<String, String?> = mutableMapOf()
            obm["infant_class_id"] = _class_id ?: ""
            obm["term_id"] = _term_id ?: ""
            obm["week_id"] = _week_id ?: ""
            obm["case_class_id"] = _case_class_id ?: ""
            obm["type"] = "not_in_cg"
            obm["infant_id"] = _child_id ?: ""
            obm["title"] = _search_key ?: ""

            val statusm = mapOf(
                    "_interface_name" to "/api/obserCase/selectInfantObserCase",
                    "pageNo" to page,
                    "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "userId" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "ocObjParam" to JSONObject(obm).toString())

            val response = mbi._get_base_object(statusm, arrayOf<String>(), ObserveListModel())
            if (response == null) {
                // Nothing was loaded, so step the page number back
                page--
                uiThread {
                    _view._get_observe_list(false, "/api/obserCase/selectInfantObserCase", ArrayList(),
                            "请求失败", page, false, null)
                }
            } else {
                val classes = (response as ObserveListModel).msg?.obj?.list
                if (classes == null || classes.size <= 0) {
                    // An empty page also steps back; with _page 2 the view is told page 2, so its
                    // counter stays on the last page that held data.
                    page--
                    uiThread {
                        _view._get_observe_list(false, "/api/obserCase/selectInfantObserCase", ArrayList(),
                                "数据为空", page, false, null)
                    }
                } else {
                    // Only here is the advanced page number reported, with the newly fetched items
                    // for the view to append.
                    uiThread {
                        _view._get_observe_list(true, "/api/obserCase/selectInfantObserCase", classes,
                                "请求成功", page, false, null)
                    }
                }
            }
        }
    }
}
