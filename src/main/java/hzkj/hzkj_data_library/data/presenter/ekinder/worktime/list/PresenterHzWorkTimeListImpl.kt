/*
 * Fetches pages of the extra-work application list on a background thread via doAsync and reports
 * each result to the view on the UI thread through one callback. Refresh always requests page 1
 * and passes true as the refresh flag; load requests the page after the one given and passes
 * false. Both build the same parameter map, falling back to "0" for branch and user id when no app
 * context is available.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_work_time_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeListModel
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzWorkTimeListImpl(private val _view: ViewWorkTimeListInterface) : PresenterWorkTimeListInterface {
    override fun _get_work_time_list_refresh() {
        doAsync {
            var _model = get_model_work_time_hz()
            var _params = LinkedHashMap<String, Any>()
            _params["_interface_name"] = "/api/extraWorkApply/selectExtraWorkApplyListAjax"
            _params["branch_id"] = get_app_context()?.let { get_branch_id(it) } ?: "0"
            _params["user_id"] = get_app_context()?.let { get_user_id(it) } ?: "0"
            _params["pageNo"] = 1
            _params["pageSize"] = HttpRequestInterface.HZ_PAGE_SIZE
            var _data = _model._get_work_time_list(_params)
            // A null result from the model counts as a failed request, so the view gets an empty
            // list, page 1 and the refresh flag set.
            if (_data == null) uiThread { get_view()._get_work_time_list(false, "/api/extraWorkApply/selectExtraWorkApplyListAjax", ArrayList(), "请求失败", 1, true, null) } else {
                _data as WorkTimeListModel
                // Success requires a non-empty list; a missing msg, obj or list, or an empty list,
                // is reported as a failure with an empty list.
                if (_data.msg != null && _data.msg.obj != null && _data.msg.obj != null && _data.msg.obj.list != null && _data.msg.obj.list.size > 0) uiThread { get_view()._get_work_time_list(true, "/api/extraWorkApply/selectExtraWorkApplyListAjax", _data.msg.obj.list, "请求成功", 1, true, null) } else uiThread {
                    get_view()._get_work_time_list(false, "/api/extraWorkApply/selectExtraWorkApplyListAjax", ArrayList(), "数据为空", 1, true, null)
                }
            }
        }
    }

    override fun _get_work_time_list_load(_page: Int) {
        // Computed outside the background block so the failure paths can decrement it; for
        // example, _page 2 requests pageNo 3 and, on failure or empty data, reports page 2 back to
        // the view.
        var next_page = _page + 1
        doAsync {
            var _model = get_model_work_time_hz()
            var _params = LinkedHashMap<String, Any>()
            _params["_interface_name"] = "/api/extraWorkApply/selectExtraWorkApplyListAjax"
            _params["branch_id"] = get_app_context()?.let { get_branch_id(it) } ?: "0"
            _params["user_id"] = get_app_context()?.let { get_user_id(it) } ?: "0"
            _params["pageNo"] = next_page
            _params["pageSize"] = HttpRequestInterface.HZ_PAGE_SIZE
            var _data = _model._get_work_time_list(_params)
            if (_data == null) {
                // roll back to the last page that loaded
                next_page--
                uiThread {
                    get_view()._get_work_time_list(false, "/api/extraWorkApply/selectExtraWorkApplyListAjax", ArrayList(), "请求失败", next_page, false, null)
                }
            } else {
                _data as WorkTimeListModel
                if (_data.msg != null && _data.msg.obj != null && _data.msg.obj.list != null && _data.msg.obj.list.size > 0) uiThread { get_view()._get_work_time_list(true, "/api/extraWorkApply/selectExtraWorkApplyListAjax", _data.msg.obj.list, "请求成功", next_page, false, null) } else {
                    // An empty page also rolls back, so the caller's page counter never moves past
                    // the last page that returned data.
                    next_page--
                    uiThread {
                        get_view()._get_work_time_list(false, "/api/extraWorkApply/selectExtraWorkApplyListAjax", ArrayList(), "数据为空", next_page, false, null)
                    }
                }
            }
        }
    }

    fun get_view() = _view

}
