/*
 * Fetches the first page of handle tasks with status "a" for the current branch and user, off the
 * main thread, and reports the outcome to the injected view on the UI thread. The model call is
 * blocking inside doAsync, and every view callback is wrapped in uiThread. Each of the three
 * outcomes calls _get_handle_count exactly once with the same endpoint path, page 1 and true. Only
 * success passes the parsed obj; failure and empty data pass a fresh ObjModel plus a status
 * message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.handle.count

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.handle.HandleListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.handle.ViewHandleCountInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzHandleCountImpl constructor(val _view: ViewHandleCountInterface) : PresenterHandleCountInterface {

    override fun _get_handle_list_count() {
        doAsync {
            val mbi: ModelBaseInterface = get_model_kinder_base()
            // Falls back to "0" when there is no app context or no stored branch id; user_id below
            // follows the same rule.
            var branch_id = "0"
            val context = get_app_context()
            if (context != null) {
                branch_id = get_branch_id(context) ?: "0"
            }
            var user_id = "0"
            val context2 = get_app_context()
            if (context2 != null) {
                user_id = get_user_id(context2) ?: "0"
            }

            // Page size comes from the shared HZ setting. The empty array and the HandleListModel
            // instance are passed as-is to the model, which uses them to build and parse the
            // request.
            val any = mbi._get_base_object(mapOf(
                    Pair("_interface_name", "/api/process/selectHandleTaskListAjax"),//接口请求地址
                    Pair("branch_id", branch_id),
                    Pair("user_id", user_id),
                    Pair("page_no", 1),
                    Pair("status", "a"),
                    Pair("page_size", HttpRequestInterface.get_HZ_PAGE_SIZE())
            ), arrayOf(), HandleListModel())

            // A null result is treated as a failed request ("请求失败").
            if (any == null) {
                uiThread {
                    _view._get_handle_count(false, "/api/process/selectHandleTaskListAjax", HandleListModel.MsgModel.ObjModel(), "请求失败", 1, true, null)
                }
            } else {
                // The cast assumes the model returns a HandleListModel; any other type throws
                // ClassCastException on the background thread.
                any as HandleListModel

                // Only msg and msg.obj are tested, and a null in either reports "数据为空".
                if (any.msg == null || any.msg.obj == null || any.msg.obj == null || any.msg.obj == null) {
                    uiThread {
                        _view._get_handle_count(false, "/api/process/selectHandleTaskListAjax", HandleListModel.MsgModel.ObjModel(), "数据为空", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_handle_count(true, "/api/process/selectHandleTaskListAjax", any.msg.obj, "请求成功", 1, true, null)
                    }
                }
            }
        }
    }
}
