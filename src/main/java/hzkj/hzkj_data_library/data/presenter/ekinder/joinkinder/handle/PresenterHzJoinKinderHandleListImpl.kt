/*
 * Fetches one page of process tasks for a given instance on a background thread, using the model
 * from get_model_join_kinder_hz, and hands the outcome to the view on the UI thread. Both methods
 * build the same request map and differ only in page number. Each run ends in exactly one
 * _get_join_kinder_handle_list call on _view, passing a success flag, the endpoint path, a list, a
 * message, a page number, a flag that is true only from refresh, and null. A null model result and
 * a missing or empty list are both reported as failures with a fresh empty ArrayList.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.handle

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_join_kinder_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderHandleListModel
import hzkj.hzkj_data_library.data.view.ekinder.joinkinder.ViewJoinKinderHandleListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds only the view it reports to and keeps no paging state, so the caller must track the
 * current page and pass it into the load method.
 */
class PresenterHzJoinKinderHandleListImpl(
    val _view: ViewJoinKinderHandleListInterface
): PresenterJoinKinderHandleListInterface {

    /**
     * Always asks for page 1 and reports page 1 whatever the outcome, so the caller can reset its
     * page counter from the callback.
     */
    override fun _get_join_kinder_handle_list_refresh(_join_inst_id: Int) {
        doAsync {
            val mjki = get_model_join_kinder_hz()
            // branch_id and user_id fall back to the string "0" when there is no app context or
            // the getter yields null. A null model result stays null through the nullable cast and
            // takes the failure branch below.
            val _callback = mjki._get_join_kinder_handle_list(
                mapOf(
                    "_interface_name"       to  "/api/process/processTaskList",
                    "branch_id"             to  (if(get_app_context() == null) "0" else get_branch_id(get_app_context()!!) ?: "0"),
                    "user_id"               to  (if(get_app_context() == null) "0" else get_user_id(get_app_context()!!) ?: "0"),
                    "page_no"               to  1,
                    "page_size"             to  HttpRequestInterface.HZ_PAGE_SIZE,
                    "inst_id"               to  _join_inst_id
                )
            ) as JoinKinderHandleListModel?

            if(_callback == null) {
                uiThread {
                    _view._get_join_kinder_handle_list(
                        false,
                        "/api/process/processTaskList",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                // A null message, null object, null list or a list of size zero are all handled
                // alike, as an empty result with a false success flag.
                if(_callback.msg==null || _callback.msg.obj==null || _callback.msg.obj.list==null || _callback.msg.obj.list.size <= 0) {
                    uiThread {
                        _view._get_join_kinder_handle_list(
                            false,
                            "/api/process/processTaskList",
                            ArrayList(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                } else {
                    val _return_list = with(_callback.msg.obj) {
                        list
                    }
                    uiThread {
                        _view._get_join_kinder_handle_list(
                            true,
                            "/api/process/processTaskList",
                            _return_list,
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
     * Requests the page after _page: for example, _page 2 sends page_no 3. On success the view
     * gets 3 back as the new page. On a failed or empty result it gets (_page+1) - 1, which is 2,
     * so the caller's page count does not advance.
     */
    override fun _get_join_kinder_handle_list_load(_join_inst_id: Int, _page: Int) {
        doAsync {
            val mjki = get_model_join_kinder_hz()
            val _callback = mjki._get_join_kinder_handle_list(
                mapOf(
                    "_interface_name"       to  "/api/process/processTaskList",
                    "branch_id"             to  (if(get_app_context() == null) "0" else get_branch_id(get_app_context()!!) ?: "0"),
                    "user_id"               to  (if(get_app_context() == null) "0" else get_user_id(get_app_context()!!) ?: "0"),
                    "page_no"               to  ((_page+1)),
                    "page_size"             to  HttpRequestInterface.HZ_PAGE_SIZE,
                    "inst_id"               to  _join_inst_id
                )
            ) as JoinKinderHandleListModel?

            if(_callback == null) {
                // The sixth argument is false on every load path, which tells these callbacks
                // apart from the refresh ones.
                uiThread {
                    _view._get_join_kinder_handle_list(
                        false,
                        "/api/process/processTaskList",
                        ArrayList(),
                        "请求失败",
                        (_page+1) - 1,
                        false,
                        null
                    )
                }
            } else {
                // An empty next page is reported the same way as a null result: a false flag, an
                // empty list and the unchanged page number.
                if(_callback.msg==null || _callback.msg.obj==null || _callback.msg.obj.list==null || _callback.msg.obj.list.size <= 0) {
                    uiThread {
                        _view._get_join_kinder_handle_list(
                            false,
                            "/api/process/processTaskList",
                            ArrayList(),
                            "数据为空",
                            (_page+1) - 1,
                            false,
                            null
                        )
                    }
                } else {
                    val _return_list = with(_callback.msg.obj) {
                        list
                    }
                    uiThread {
                        _view._get_join_kinder_handle_list(
                            true,
                            "/api/process/processTaskList",
                            _return_list,
                            "请求成功",
                            (_page+1),
                            false,
                            null
                        )
                    }
                }
            }
        }
    }
}
