/*
 * Each request runs on a worker through Anko's doAsync and answers the view inside uiThread, so
 * the view is only called on the main thread. All four public calls funnel into one private method
 * with a status string and a page number. Branch and user fall back to "0" without an app context,
 * and page size is _HZ_PAGE_SIZE.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeListModel
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Pages of handled (已办, status "1") and pending (待办, status "0") official documents, one page of
 * the red-tape list each request; refresh asks page 1, load the page after the one the view holds.
 */
class PresenterHzReadtapeListImpl(val _view: ViewReadtapeListInterface) : PresenterReadtapeListInterface {

    /**
     * _page is the last page the view holds, so a view holding page 3 requests page 4.
     */
    override fun _get_readtape_already_list_load(_page: Int) = _get_readtape_list("1", _page + 1, false)

    override fun _get_readtape_already_list_refresh() = _get_readtape_list("1", 1, true)

    override fun _get_readtape_none_list_load(_page: Int) = _get_readtape_list("0", _page + 1, false)

    override fun _get_readtape_none_list_refresh() = _get_readtape_list("0", 1, true)

    private fun _get_readtape_list(_status: String, _page: Int, _refresh: Boolean) {
        doAsync {
            // The untyped reply is cast to ReadtapeListModel?, and the list is reached through a
            // safe-call chain. A missing msg, obj or contentPage therefore counts as an empty page
            // ("数据为空") rather than a failed request.
            val _result = get_model_kinder_base()._get_base_object(mapOf(
                    "_interface_name" to "/api/redTape/selectRedTapeListAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "status" to _status,
                    "pageNo" to _page,
                    "pageSize" to HttpRequestInterface._HZ_PAGE_SIZE
            ), arrayOf(), ReadtapeListModel()) as ReadtapeListModel?
            val _list = _result?.msg?.obj?.contentPage?.list
            // A failed request or an empty page leaves the view on the page it already holds.
            val _error = if (_result == null) "请求失败" else if (_list.isNullOrEmpty()) "数据为空" else null
            uiThread {
                if (_error == null) {
                    _view._get_readtape_list(true, "/api/redTape/selectRedTapeListAjax", _list, "请求成功", _page, _refresh, null)
                } else {
                    // On failure the page goes back by one: a load of page 4 reports page 3, and a
                    // refresh always reports 1. The view gets an empty list here, never null.
                    _view._get_readtape_list(false, "/api/redTape/selectRedTapeListAjax", ArrayList(), _error, if (_refresh) 1 else _page - 1, _refresh, null)
                }
            }
        }
    }
}
