/*
 * Fetches a user's pending or already-handled task lists from a server and hands each result to a
 * view. Every method builds a request map with the branch and user IDs, the page number and the
 * page size, then runs it on a background thread through get_model_kinder_base()._get_base_object.
 * It reports back on the UI thread through the single callback _view._get_handle_list. The
 * callback gets a success flag, the endpoint path, the rows, a message, the page the view should
 * now hold, and whether this was a refresh. Refresh methods always ask for page 1. Load methods
 * ask for the page after the one the caller passes.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.handle.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.handle.HandleListModel
import hzkj.hzkj_data_library.data.view.ekinder.handle.ViewHandleListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Keeps no state of its own beyond the view. Each call is independent, so overlapping refresh and
 * load calls may reach the view in any order. The endpoint string in each callback lets one view
 * tell the pending list from the handled list.
 */
class PresenterHzHandleListImpl(val _view: ViewHandleListInterface): PresenterHandleListInterface {
    /**
     * Reloads the pending list from its first page. The sixth callback argument is true here,
     * which marks the result as a refresh rather than an appended page.
     */
    override fun _get_handle_none_list_refresh() {
        // The network call runs off the main thread; only the uiThread blocks below touch the
        // view.
        doAsync {
            // If there is no app context, branch_id and user_id fall back to the string "0" and
            // the request is still sent. The status value "a" is sent only for the pending list.
            val unconn = get_model_kinder_base()._get_base_object(
                        mapOf(  "_interface_name" to "/api/process/selectHandleTaskListAjax",
                                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"), //机构ID
                                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"), //当前用户ID
                                "page_no" to 1, //页数
                                "status" to "a", //待办
                                "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE()), //获取条数
                        arrayOf(),
                        HandleListModel()
            )
            // A null result is treated as a failed request. The view gets an empty list and page
            // 1, so it can reset its page counter.
            if (unconn == null) {
                uiThread {
                    _view._get_handle_list(
                            false,
                            "/api/process/selectHandleTaskListAjax",
                            ArrayList(),
                            "请求失败",
                            1,
                            true,
                            null
                    )
                }
            } else {
                // The result is read as HandleListModel, the same type as the blank instance
                // passed as the third argument of the request.
                val conn = unconn as HandleListModel
                // Success needs msg, obj and list all non-null and at least one row. A response
                // with an empty list falls to the "数据为空" branch and is reported as a failure.
                if (conn.msg != null && conn.msg.obj != null && conn.msg.obj != null && conn.msg.obj.list != null && conn.msg.obj.list.size > 0) {
                    uiThread {
                        _view._get_handle_list(
                                true,
                                "/api/process/selectHandleTaskListAjax",
                                (unconn as HandleListModel).msg.obj.list,
                                "请求成功",
                                1,
                                true,
                                null
                        )
                    }
                } else {
                    // Reports an empty or incomplete response the same way as a failure, but with
                    // a different message.
                    uiThread {
                        _view._get_handle_list(
                                false,
                                "/api/process/selectHandleTaskListAjax",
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
    }

    /**
     * Fetches the next pending page after _page. For example, _page=2 requests page_no 3.
     */
    override fun _get_handle_none_list_load(_page: Int) {
        doAsync {
            // Every field matches the refresh request except page_no. That value is _page+1, so
            // the caller must pass the page it currently shows, not the one it wants.
            val unconn = get_model_kinder_base()._get_base_object(
                    mapOf(  "_interface_name" to "/api/process/selectHandleTaskListAjax",
                            "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"), //机构ID
                            "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"), //当前用户ID
                            "page_no" to (_page+1), //页数
                            "status" to "a", //待办
                            "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE()), //获取条数
                    arrayOf(),
                    HandleListModel()
            )
            // On failure the reported page stays at _page. This lets the view retry the same next
            // page later without skipping one.
            if (unconn == null) {
                uiThread {
                    // The sixth argument false tells the view to append rather than replace.
                    _view._get_handle_list(
                            false,
                            "/api/process/selectHandleTaskListAjax",
                            ArrayList(),
                            "请求失败",
                            _page,
                            false,
                            null
                    )
                }
            } else {
                val conn = unconn as HandleListModel
                // Applies the same non-null and non-empty test as the refresh method.
                if (conn.msg != null && conn.msg.obj != null && conn.msg.obj.list != null && conn.msg.obj.list.size > 0) {
                    uiThread {
                        // Only a page that returned rows moves the page forward. With _page=2,
                        // success reports 3, while an empty or failed load reports 2.
                        _view._get_handle_list(
                                true,
                                "/api/process/selectHandleTaskListAjax",
                                (unconn as HandleListModel).msg.obj.list,
                                "请求成功",
                                _page+1,
                                false,
                                null
                        )
                    }
                } else {
                    // An empty page usually means the list is exhausted, but the page stays at
                    // _page, so a later load asks for the same page again.
                    uiThread {
                        _view._get_handle_list(
                                false,
                                "/api/process/selectHandleTaskListAjax",
                                ArrayList(),
                                "数据为空",
                                _page,
                                false,
                                null
                        )
                    }
                }
            }
        }
    }

    /**
     * Reloads the handled list from page 1. It uses the same steps as the pending refresh but
     * calls selectHandleInstListAjax and sends no status field.
     */
    override fun _get_handle_already_list_refresh() {
        doAsync {
            val unconn = get_model_kinder_base()._get_base_object(
                    mapOf(  "_interface_name" to "/api/process/selectHandleInstListAjax",
                            "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"), //机构ID
                            "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"), //当前用户ID
                            "page_no" to 1, //页数
                            "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE()), //获取条数
                    arrayOf(),
                    HandleListModel()
            )
            // Resets the view to page 1 with no rows when no response comes back.
            if (unconn == null) {
                uiThread {
                    _view._get_handle_list(
                            false,
                            "/api/process/selectHandleInstListAjax",
                            ArrayList(),
                            "请求失败",
                            1,
                            true,
                            null
                    )
                }
            } else {
                val conn = unconn as HandleListModel
                // Rows are passed on only when msg, obj and list exist and the list is not empty.
                if (conn.msg != null && conn.msg.obj != null && conn.msg.obj != null && conn.msg.obj.list != null && conn.msg.obj.list.size > 0) {
                    uiThread {
                        _view._get_handle_list(
                                true,
                                "/api/process/selectHandleInstListAjax",
                                (unconn as HandleListModel).msg.obj.list,
                                "请求成功",
                                1,
                                true,
                                null
                        )
                    }
                } else {
                    // Reports a handled list with no rows as a failure marked "数据为空".
                    uiThread {
                        _view._get_handle_list(
                                false,
                                "/api/process/selectHandleInstListAjax",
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
    }

    /**
     * Loads the handled page after _page. The page bookkeeping matches the pending load: success
     * reports _page+1, any other outcome reports _page.
     */
    override fun _get_handle_already_list_load(_page: Int) {
        doAsync {
            val unconn = get_model_kinder_base()._get_base_object(
                    mapOf(  "_interface_name" to "/api/process/selectHandleInstListAjax",
                            "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"), //机构ID
                            "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"), //当前用户ID
                            "page_no" to (_page+1), //页数
                            "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE()), //获取条数
                    arrayOf(),
                    HandleListModel()
            )
            // Failure keeps the caller's page unchanged, so the refresh flag false and page _page
            // leave the current list in place.
            if (unconn == null) {
                uiThread {
                    _view._get_handle_list(
                            false,
                            "/api/process/selectHandleInstListAjax",
                            ArrayList(),
                            "请求失败",
                            _page,
                            false,
                            null
                    )
                }
            } else {
                val conn = unconn as HandleListModel
                // Applies the same non-empty check as the other three methods.
                if (conn.msg != null && conn.msg.obj != null && conn.msg.obj.list != null && conn.msg.obj.list.size > 0) {
                    uiThread {
                        // Reports the page that was actually fetched, so the next load builds on
                        // it.
                        _view._get_handle_list(
                                true,
                                "/api/process/selectHandleInstListAjax",
                                (unconn as HandleListModel).msg.obj.list,
                                "请求成功",
                                _page+1,
                                false,
                                null
                        )
                    }
                } else {
                    // Reports no new rows and leaves the page at _page.
                    uiThread {
                        _view._get_handle_list(
                                false,
                                "/api/process/selectHandleInstListAjax",
                                ArrayList(),
                                "数据为空",
                                _page,
                                false,
                                null
                        )
                    }
                }
            }
        }
    }

}
