/*
 * Fetches the daily observation-evaluation check list one page at a time and hands each outcome to
 * the view through a single callback, _get_daily_eva_inspect_list. Refresh always asks for page 1,
 * while load asks for the page after the one the caller passes in. Both build the same request
 * parameters, call _get_base_object on a background thread, and report back on the UI thread. Each
 * call ends in one of three outcomes: no response object, a non-empty list, or missing or empty
 * data. The _refresh flag on each callback tells the view which of the two methods produced it.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.ObserveEvaListModel
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyEvaInspectListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 日常观察评价检查列表
 */

class PresenterHzDailyEvaInspectListImpl(val _view: ViewDailyEvaInspectListInterface): PresenterDailyEvaInspectListInterface {

    /**
     * 刷新列表（第一页）
     */
    override fun _get_daily_eva_inspect_list_refresh(_term_id: String?,_check_status: String?,_teacher_id: String?,_infant_id: String?) {
        // doAsync moves the request off the calling thread, and every call to _view is wrapped in
        // uiThread, so the view is only touched on the UI thread.
        doAsync{
            val m_interface = get_model_kinder_base()
            // Null filters get defaults: term_id and check_status become "0", creator and
            // infant_id become empty. branch_id and userId fall back to "0" when get_app_context()
            // is null.
            val _o_method:Map<String,Any> = mapOf(
                    "_interface_name" to "/api/obserEval/selectDailyObserEvalCheckListAjax",
                    "page_no" to 1,
                    "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "term_id" to (_term_id ?: "0"),
                    "check_status" to (_check_status ?: "0"),
                    "creator" to (_teacher_id ?: ""),
                    "infant_id" to (_infant_id ?: ""),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "userId" to (get_app_context()?.let { get_user_id(it) } ?: "0")
            )
            // An empty children array and a fresh ObserveEvaListModel are passed to
            // _get_base_object along with the parameters.
            val _o_object_children:Array<String> = arrayOf()
            val _o_object = ObserveEvaListModel()
            val _object = m_interface._get_base_object(_o_method,_o_object_children,_o_object)
            // A null result counts as a request failure. The view gets an empty list, page 1 and
            // _refresh true.
            if (_object == null){
                uiThread {
                    _view._get_daily_eva_inspect_list(
                            _result = false,
                            _interface_name = "/api/obserEval/selectDailyObserEvalCheckListAjax",
                            _model = ArrayList(),
                            _error = "请求失败",
                            _page = 1,
                            _refresh = true,
                            null
                    )
                }
            } else {
                // The cast lets the checks below read msg.obj.list directly on _object.
                _object as ObserveEvaListModel

                // Success needs every link in msg.obj.list to be non-null and the list to hold at
                // least one item. A present but empty list goes to the "数据为空" branch, not to
                // success.
                if (_object.msg != null && _object.msg.obj != null && _object.msg.obj.list != null
                        && _object.msg.obj.list.size > 0){
                    uiThread {
                        _view._get_daily_eva_inspect_list(
                                _result = true,
                                _interface_name = "/api/obserEval/selectDailyObserEvalCheckListAjax",
                                _model = _object.msg.obj.list,
                                _error = "请求成功",
                                _page = 1,
                                _refresh = true,
                                null
                        )
                    }
                } else {
                    // A missing or empty list is reported with _result false and an empty model.
                    // Only the _error text separates this case from a failed request.
                    uiThread {
                        _view._get_daily_eva_inspect_list(
                                _result = false,
                                _interface_name = "/api/obserEval/selectDailyObserEvalCheckListAjax",
                                _model = ArrayList(),
                                _error = "数据为空",
                                _page = 1,
                                _refresh = true,
                                null
                        )
                    }
                }
            }
        }
    }

    /**
     * 加载下一页，失败或无数据时页码退回
     */
    override fun _get_daily_eva_inspect_list_load(_term_id: String?,_check_status: String?,_teacher_id: String?,_infant_id: String?,_page: Int) {
        // The next page is computed before the background work starts. For example, _page 2
        // requests page_no 3 and reports 3 on success. On failure or empty data it reports 2
        // (m_page - 1), which equals the _page passed in, so the caller's page counter does not
        // move.
        val m_page = _page + 1
        doAsync{
            val m_interface = get_model_kinder_base()
            // As in refresh, a missing check_status is sent as "0" here, so refresh and load
            // send the same filter for the same null input.
            val _o_method:Map<String,Any> = mapOf(
                    "_interface_name" to "/api/obserEval/selectDailyObserEvalCheckListAjax",
                    "page_no" to m_page,
                    "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "term_id" to (_term_id ?: "0"),
                    "check_status" to (_check_status ?: "0"),
                    "creator" to (_teacher_id ?: ""),
                    "infant_id" to (_infant_id ?: ""),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "userId" to (get_app_context()?.let { get_user_id(it) } ?: "0")
            )
            val _o_object_children:Array<String> = arrayOf()
            val _o_object = ObserveEvaListModel()
            // The request uses the same endpoint, parameters and defaults as refresh. Only page_no
            // differs.
            val _object = m_interface._get_base_object(_o_method,_o_object_children,_o_object)
            // On a null result the previous page number is reported back, so a later load asks for
            // the same page again.
            if (_object == null){
                uiThread {
                    _view._get_daily_eva_inspect_list(
                            _result = false,
                            _interface_name = "/api/obserEval/selectDailyObserEvalCheckListAjax",
                            _model = ArrayList(),
                            _error = "请求失败",
                            _page = m_page - 1,
                            _refresh = false,
                            null
                    )
                }
            } else {
                _object as ObserveEvaListModel
                // This is the same completeness and non-empty test that refresh uses before
                // reporting success.
                if (_object.msg != null && _object.msg.obj != null &&
                        _object.msg.obj.list != null && _object.msg.obj.list.size > 0){
                    uiThread {
                        _view._get_daily_eva_inspect_list(
                                _result = true,
                                _interface_name = "/api/obserEval/selectDailyObserEvalCheckListAjax",
                                _model = _object.msg.obj.list,
                                _error = "请求成功",
                                _page = m_page,
                                _refresh = false,
                                null
                        )
                    }
                } else {
                    // Running past the last page lands here. The view receives an empty list with
                    // the unchanged page number and _refresh false.
                    uiThread {
                        _view._get_daily_eva_inspect_list(
                                _result = false,
                                _interface_name = "/api/obserEval/selectDailyObserEvalCheckListAjax",
                                _model = ArrayList(),
                                _error = "数据为空",
                                _page = m_page - 1,
                                _refresh = false,
                                null
                        )
                    }
                }
            }
        }
    }
}
