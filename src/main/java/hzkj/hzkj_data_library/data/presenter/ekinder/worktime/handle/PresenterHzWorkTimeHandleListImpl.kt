/*
 * Fetches a work-time handle task list for one instance on a background thread and hands each
 * outcome to the view on the UI thread. Refresh always asks for page 1, while load asks for the
 * page after the one it is given. Both send the same request map through the model returned by
 * get_model_work_time_hz. The view then gets one of three results: failure when the model returns
 * null, success with the list when it has items, or an empty list with its own message otherwise.
 * The only shared state is the view, which the constructor sets once.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.handle

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_work_time_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeHandleListModel
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeHandleListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzWorkTimeHandleListImpl : PresenterWorkTimeHandleListInterface {

    /**
     * Receives every outcome of both methods, and is called only inside uiThread blocks.
     */
    val _view: ViewWorkTimeHandleListInterface

    constructor(_view: ViewWorkTimeHandleListInterface) : super() {
        this._view = _view
    }

    /**
     * Reports page 1 back to the view and passes true as the sixth argument, where the load path
     * passes false.
     */
    override fun _get_work_time_handle_list_refresh(_work_inst_id: Int) {
        // doAsync keeps the request off the main thread, and uiThread posts each view call back to
        // the UI thread.
        doAsync {
            val mwti = get_model_work_time_hz()
            // branch_id and user_id fall back to "0" when the app context is null, and pageSize
            // comes from HttpRequestInterface.HZ_PAGE_SIZE.
            val _rlist = mwti._get_work_time_handle_list(
                mapOf(
                    Pair("_interface_name", "/api/extraWorkApply/selectExtraWorkHandleTaskListAjax"),
                    Pair("branch_id", get_app_context()?.get_branch_id() ?: "0"),
                    Pair("user_id", get_app_context()?.get_user_id() ?: "0"),
                    Pair("pageNo", 1),
                    Pair("pageSize", HttpRequestInterface.HZ_PAGE_SIZE),
                    Pair("inst_id", _work_inst_id)
                )
            )
            // A null result from the model counts as a failed request, and the view gets an empty
            // list rather than null.
            if (_rlist == null) {
                uiThread {
                    _view._get_work_time_handle_list(
                        false,
                        "/api/extraWorkApply/selectExtraWorkHandleTaskListAjax",
                        arrayListOf<WorkTimeHandleListModel.MsgModel.ObjModel.ListModel>(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                val _model = _rlist as WorkTimeHandleListModel
                // Success needs msg, obj and list all to be non-null and the list to hold at least
                // one item; if any level is missing, control falls through to the empty-data
                // branch.
                if (_model.msg != null && _model.msg!!.obj != null && _model.msg!!.obj!!.list != null && _model.msg!!.obj!!.list!!.size > 0) {
                    uiThread {
                        _view._get_work_time_handle_list(
                            true,
                            "/api/extraWorkApply/selectExtraWorkHandleTaskListAjax",
                            _model.msg!!.obj!!.list,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                } else {
                    // This branch runs when a response arrived but carried no list items.
                    uiThread {
                        _view._get_work_time_handle_list(
                            false,
                            "/api/extraWorkApply/selectExtraWorkHandleTaskListAjax",
                            arrayListOf<WorkTimeHandleListModel.MsgModel.ObjModel.ListModel>(),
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
     * _page is the page the view already holds, so a call with _page 2 requests pageNo 3.
     */
    override fun _get_work_time_handle_list_load(_work_inst_id: Int, _page: Int) {
        // This is a var because the failure and empty paths decrement it before the uiThread
        // callback reads it.
        var _page_no = _page + 1
        doAsync {
            val mwti = get_model_work_time_hz()
            val _rlist = mwti._get_work_time_handle_list(
                mapOf(
                    Pair("_interface_name", "/api/extraWorkApply/selectExtraWorkHandleTaskListAjax"),
                    Pair("branch_id", get_app_context()?.get_branch_id() ?: "0"),
                    Pair("user_id", get_app_context()?.get_user_id() ?: "0"),
                    Pair("pageNo", _page_no),
                    Pair("pageSize", HttpRequestInterface.HZ_PAGE_SIZE),
                    Pair("inst_id", _work_inst_id)
                )
            )
            if (_rlist == null) {
                // nothing was loaded, so step back to the previous page
                _page_no--
                uiThread {
                    _view._get_work_time_handle_list(
                        false,
                        "/api/extraWorkApply/selectExtraWorkHandleTaskListAjax",
                        arrayListOf<WorkTimeHandleListModel.MsgModel.ObjModel.ListModel>(),
                        "请求失败",
                        _page_no,
                        false,
                        null
                    )
                }
            } else {
                val _model = _rlist as WorkTimeHandleListModel
                // This uses the same non-null and non-empty check as the refresh path.
                if (_model.msg != null && _model.msg!!.obj != null && _model.msg!!.obj!!.list != null && _model.msg!!.obj!!.list!!.size > 0) {
                    uiThread {
                        // On success the view receives the newly loaded page number, for example 3
                        // when _page was 2.
                        _view._get_work_time_handle_list(
                            true,
                            "/api/extraWorkApply/selectExtraWorkHandleTaskListAjax",
                            _model.msg!!.obj!!.list,
                            "请求成功",
                            _page_no,
                            false,
                            null
                        )
                    }
                } else {
                    // An empty page also steps back, so with _page 2 the view is told page 2 again
                    // and a later load asks for pageNo 3 once more.
                    _page_no--
                    uiThread {
                        _view._get_work_time_handle_list(
                            false,
                            "/api/extraWorkApply/selectExtraWorkHandleTaskListAjax",
                            arrayListOf<WorkTimeHandleListModel.MsgModel.ObjModel.ListModel>(),
                            "数据为空",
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
