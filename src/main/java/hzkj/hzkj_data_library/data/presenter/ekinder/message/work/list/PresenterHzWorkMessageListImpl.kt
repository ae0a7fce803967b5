/*
 * Fetches work messages on a background thread through the model from get_model_work_message_hz
 * and reports each outcome to the view on the UI thread. Refresh always requests page 1. Load
 * requests the page after the one it is given; on failure or an empty page it reports the given
 * page back, so the caller's counter stays put. Each callback passes the interface path, a success
 * flag, a list that is empty unless successful, a status text, a page number, true for refresh or
 * false for load, and null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.message.work.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_work_message_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.message.work.MessageWorkModel
import hzkj.hzkj_data_library.data.view.ekinder.message.ViewWorkMessageListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Keeps no state besides the view, and every call starts its own async task.
 */
class PresenterHzWorkMessageListImpl(val _view: ViewWorkMessageListInterface) :
        PresenterWorkMessageListInterface {
    override fun _get_message_list_refresh() {
        doAsync {
            val mmi = get_model_work_message_hz()
            // A null context or id is sent as "0", and the second argument is always an empty
            // array.
            val o = mmi._get_message_list(
                    mapOf(
                            "_interface_name" to "/api/push/selectNotifyAjax",
                            "page_no" to 1,
                            "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                            "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                            "user_id" to (get_app_context()?.get_user_id() ?: "0")
                    ),
                    arrayOf()
            )

            // A null model result is treated as a failed request and reported with an empty list.
            if (o == null) {
                uiThread {
                    _view._get_work_message_list(false, "/api/push/selectNotifyAjax", arrayListOf(), "请求失败", 1, true, null)
                }
            } else {
                o as MessageWorkModel
                // An empty list counts as a failure and gets the data-empty text, so the view only
                // sees success with at least one item.
                if (o.msg != null && o.msg.obj != null && o.msg.obj.list != null && o.msg.obj.list.isNotEmpty()) {
                    val list = o.msg.obj.list
                    uiThread {
                        _view._get_work_message_list(true, "/api/push/selectNotifyAjax", list, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_work_message_list(false, "/api/push/selectNotifyAjax", arrayListOf(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }

    override fun _get_message_list_load(_page: Int) {
        // Pages are counted from 1, so a caller holding page 2 asks for page 3.
        val real_page = _page + 1

        doAsync {
            val mmi = get_model_work_message_hz()
            val o = mmi._get_message_list(
                    mapOf(
                            "_interface_name" to "/api/push/selectNotifyAjax",
                            "page_no" to real_page,
                            "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                            "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                            "user_id" to (get_app_context()?.get_user_id() ?: "0")
                    ),
                    arrayOf()
            )

            if (o == null) {
                // the requested page was not loaded, report the previous one back
                val back_page = real_page - 1
                uiThread {
                    _view._get_work_message_list(false, "/api/push/selectNotifyAjax", arrayListOf(), "请求失败", back_page, false, null)
                }
            } else {
                o as MessageWorkModel
                // On success the new page is reported so the caller advances. An empty page, such
                // as one past the last, rolls back like a failure.
                if (o.msg != null && o.msg.obj != null && o.msg.obj.list != null && o.msg.obj.list.isNotEmpty()) {
                    val list = o.msg.obj.list
                    uiThread {
                        _view._get_work_message_list(true, "/api/push/selectNotifyAjax", list, "请求成功", real_page, false, null)
                    }
                } else {
                    val back_page = real_page - 1
                    uiThread {
                        _view._get_work_message_list(false, "/api/push/selectNotifyAjax", arrayListOf(), "数据为空", back_page, false, null)
                    }
                }
            }
        }
    }
}
