/*
 * Fetches paged campus notices on a background thread through the announcement model and hands
 * each outcome to the view on the UI thread. Refresh always asks for page 1, and load asks for the
 * page after the one it is given. Each branch ends in one view callback carrying a success flag,
 * the message text, the page number the list now stands on and whether it was a refresh.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.announcement.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_announcement_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.announcement.AnnouncementListModel
import hzkj.hzkj_data_library.data.view.ekinder.announcement.ViewAnnouncementListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds only the view it reports to; no page or list state is kept here, so the caller must track
 * the current page and pass it back to load.
 */
class PresenterHzAnnouncementListImpl (val _view: ViewAnnouncementListInterface):PresenterAnnouncementListInterface {
    /**
     * 刷新方法
     */
    override fun _get_announcement_list_refresh() {
        // The request runs off the main thread, and the view is only touched inside uiThread
        // blocks.
        doAsync {
            val mai = get_model_announcement_hz()
            val o =  mai._get_announcement_list(
                mapOf(
                    "_interface_name" to "/api/selectCampusNoticePageAjax",
                    "pageNo" to 1,
                    "pageSize" to HttpRequestInterface._HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it)} ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it)} ?: "0")
                )
            )

            // A null reply from the model counts as a failed request and reaches the view as an
            // empty list.
            if(o == null) {
                uiThread {
                    _view._get_announcement_list(
                        _result = false,
                        _interface_name = "/api/selectCampusNoticePageAjax",
                        _model = arrayListOf<AnnouncementListModel.MsgModel.ObjModel.PageModel.ListModel>(),
                        _error = "请求失败",
                        _page = 1,
                        _refresh = true,
                        _other = null
                    )
                }
            }else{
                // A reply missing any level of msg, obj, page or list, or holding an empty list,
                // is reported as empty data rather than success, so a successful callback always
                // carries at least one item.
                if((o as AnnouncementListModel).msg == null || o.msg?.obj == null || o.msg?.obj?.page == null ||
                    o.msg?.obj?.page?.list == null || o.msg?.obj?.page?.list?.size!! <= 0){
                    uiThread {
                        _view._get_announcement_list(
                            _result = false,
                            _interface_name = "/api/selectCampusNoticePageAjax",
                            _model = arrayListOf<AnnouncementListModel.MsgModel.ObjModel.PageModel.ListModel>(),
                            _error = "数据为空",
                            _page = 1,
                            _refresh = true,
                            _other = null
                        )
                    }
                }else{
                    uiThread {
                        _view._get_announcement_list(
                            _result = true,
                            _interface_name = "/api/selectCampusNoticePageAjax",
                            _model = o.msg?.obj?.page?.list!!,
                            _error = "请求成功",
                            _page = 1,
                            _refresh = true,
                            _other = null
                        )
                    }
                }
            }
        }
    }

    /**
     * 加载方法
     */
    override fun _get_announcement_list_load(_page: Int) {
        // The next page is requested: given _page 2, pageNo 3 is sent.
        var page = _page + 1
        doAsync {
            val mai = get_model_announcement_hz()
            val o =  mai._get_announcement_list(
                mapOf(
                    "_interface_name" to "/api/selectCampusNoticePageAjax",
                    "pageNo" to page,
                    "pageSize" to HttpRequestInterface._HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.let { get_branch_id(it)} ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it)} ?: "0")
                )
            )

            if(o == null) {
                // On failure the counter steps back, so the view is told the page it already had;
                // with _page 2 it receives 2 again and a later retry asks for 3 once more.
                page--
                uiThread {
                    _view._get_announcement_list(false, "/api/selectCampusNoticePageAjax", ArrayList(), "请求失败", page, false, null)
                }
            }else{
                if((o as AnnouncementListModel).msg == null || o.msg?.obj == null || o.msg?.obj?.page == null ||
                    o.msg?.obj?.page?.list == null || o.msg?.obj?.page?.list?.size!! <= 0){
                    page--
                    uiThread {
                        _view._get_announcement_list(false, "/api/selectCampusNoticePageAjax", ArrayList(), "数据为空", page, false, null)
                    }
                }else{
                    uiThread {
                        // On success the view receives the new page number, 3 in the example
                        // above, along with refresh set to false.
                        _view._get_announcement_list(true, "/api/selectCampusNoticePageAjax", o.msg?.obj?.page?.list!!, "请求成功", page, false, null)
                    }
                }
            }
        }
    }
}
