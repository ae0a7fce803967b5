/*
 * Fetches one page of process task entries for a purchase instance off the main thread and reports
 * the outcome to the view on the UI thread. Both entry points build the same request map,
 * differing only in page number, and hand it to the purchase model. The result falls into one of
 * three cases: no response, a non-empty list, or an empty or missing list. Each case makes one
 * view callback carrying a success flag, the endpoint path, the list, a message, the page now in
 * effect and a flag telling refresh from load.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.purchase.handle

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_purchase_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseHandleListModel
import hzkj.hzkj_data_library.data.view.ekinder.purchase.ViewPurchaseHandleListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The view passed in here receives every callback, reached through get_view().
 */
class PresenterHzPurchaseHandleListImpl constructor(private val _view : ViewPurchaseHandleListInterface) : PresenterPurchaseHandleListInterface{

    /**
     * Always requests page 1 and reports page 1 with true as the sixth argument, whatever the
     * outcome.
     */
    override fun _get_purchase_handle_list_refresh(_purchase_inst_id: Int) {
        doAsync {
            val mpi = get_model_purchase_hz()
            // When no app context is available, branch_id and user_id are sent as the string "0".
            val obj = mpi._get_purchase_handle_list(
                mapOf("_interface_name" to "/api/process/processTaskList",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "page_no" to 1,
                    "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "inst_id" to _purchase_inst_id))

            // A null result means no usable response, so the view gets false and an empty list.
            if (obj == null) {
                uiThread {
                    get_view()._get_purchase_handle_list(
                        false,
                        "/api/process/processTaskList",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null)
                }
            }
            else {
                val data = obj as PurchaseHandleListModel
                // A null at any level or a zero-size list counts as no data, so an empty first
                // page is reported as a failure with an empty list, not as a success.
                if (data.msg != null && data.msg.obj != null && data.msg.obj.list != null && data.msg.obj.list.size > 0) {
                    uiThread {
                        get_view()._get_purchase_handle_list(
                            true,
                            "/api/process/processTaskList",
                            data.msg.obj.list,
                            "请求成功",
                            1,
                            true,
                            null)
                    }

                }
                else {
                    uiThread {
                        get_view()._get_purchase_handle_list(
                            false,
                            "/api/process/processTaskList",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true,
                            null)
                    }
                }

            }
        }
    }

    override fun _get_purchase_handle_list_load(
        _purchase_inst_id: Int,
        _page: Int) {
        // Asks for the page after the one the caller passes; for example, _page 3 requests page 4.
        var _page_no = _page + 1
        doAsync {
            val mpi = get_model_purchase_hz()
            val obj = mpi._get_purchase_handle_list(
                mapOf("_interface_name" to "/api/process/processTaskList",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "page_no" to _page_no,
                    "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "inst_id" to _purchase_inst_id))
            if (obj == null) {
                // Nothing was loaded, so step back to the previous page
                _page_no--
                uiThread {
                    // Every load callback passes false as the sixth argument, where refresh passes
                    // true.
                    get_view()._get_purchase_handle_list(
                        false,
                        "/api/process/processTaskList",
                        arrayListOf(),
                        "请求失败",
                        _page_no,
                        false,
                        null)
                }
            }
            else {
                val data = obj as PurchaseHandleListModel
                // The page counter keeps its incremented value only in this branch, so the view is
                // told the new page, e.g. 4.
                if (data.msg != null && data.msg.obj != null && data.msg.obj.list != null && data.msg.obj.list.size > 0) {
                    uiThread {
                        get_view()._get_purchase_handle_list(
                            true,
                            "/api/process/processTaskList",
                            data.msg.obj.list,
                            "请求成功",
                            _page_no,
                            false,
                            null)
                    }

                }
                else {
                    // This is the same step-back as the no-response case: with _page 3, page 4
                    // comes back empty, so the view is told page 3 and a later load asks for page
                    // 4 again.
                    _page_no--
                    uiThread {
                        get_view()._get_purchase_handle_list(
                            false,
                            "/api/process/processTaskList",
                            arrayListOf(),
                            "数据为空",
                            _page_no,
                            false,
                            null)
                    }
                }
            }
        }
    }

    fun get_view() : ViewPurchaseHandleListInterface = _view
}
