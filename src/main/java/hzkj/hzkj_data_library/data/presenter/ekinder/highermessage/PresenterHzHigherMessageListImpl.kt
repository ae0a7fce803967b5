/*
 * Loads a paged list of higher-level messages on a background thread with anko doAsync and reports
 * each outcome to the view on the UI thread. Refresh always asks for page 1. Load asks for the
 * page after the one it is given. Both build the same parameter map (interface name, user id or
 * "0", page number, page size) and pass it with an empty HigherMessageModel to the shared base
 * model. They then call the view's single callback with a success flag, the list, a message, the
 * page number and whether this was a refresh.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.highermessage

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.ekinder.highermessage.HigherMessageModel
import hzkj.hzkj_data_library.data.view.ekinder.highermessage.ViewHigherMessageListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 使用anko doAsync在后台请求数据
 */
class PresenterHzHigherMessageListImpl(val _view: ViewHigherMessageListInterface) : PresenterHigherMessageListInterface {

    /**
     * Sent as the "_interface_name" request parameter and also handed back in every view callback.
     */
    val interfaceName = "/api/msg/selectLearnerMsgListAjax"

    /**
     * 获取上级消息列表数据 - 刷新
     * */
    override fun _get_higher_message_list_refresh() {
        // The network call runs inside doAsync, off the main thread; each result is posted back
        // through uiThread before the view is touched.
        doAsync {
            // 请求参数
            val qu_data_params_map =
                mapOf<String, Any>(
                    "_interface_name" to interfaceName,
                    "un_id" to (get_app_context()?.get_un_id() ?: "0"),
                    "pageNo" to 1,
                    "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE()
                )
            // 请求数据
            val httpData =
                get_model_kinder_base()._get_base_object(
                    qu_data_params_map,
                    arrayOf<String>(),
                    HigherMessageModel()
                )
            // A null result means the request failed, so the view gets an empty list, page 1 and
            // the refresh flag true.
            if (httpData == null) {
                uiThread {
                    // 通知界面结果
                    _view._get_higher_message_list(
                        false, interfaceName,
                        arrayListOf(), "请求失败", 1,
                        true, null
                    )
                }
            } else {
                val model = httpData as HigherMessageModel
                // A missing or empty list counts as a failure ("数据为空"), so the view only sees
                // success when at least one message came back.
                if (model.msg?.obj?.list != null && model.msg.obj.list.size > 0) {
                    uiThread {
                        // 通知界面结果
                        _view._get_higher_message_list(
                            true, interfaceName,
                            model.msg.obj.list, "请求成功", 1,
                            true, null
                        )
                    }
                } else {
                    uiThread {
                        // 通知界面结果
                        _view._get_higher_message_list(
                            false, interfaceName,
                            arrayListOf(), "数据为空", 1,
                            true, null
                        )
                    }
                }
            }
        }
    }

    /**
     * 获取上级消息列表数据 - 加载下一页
     * */
    override fun _get_higher_message_list_load(_page: Int) {
        // Copied into a local var so the async block can change it: for _page 3 the request asks
        // for pageNo 4.
        var page = _page
        page++
        doAsync {
            // 请求参数
            val qu_data_params_map =
                mapOf<String, Any>(
                    "_interface_name" to interfaceName,
                    "un_id" to (get_app_context()?.get_un_id() ?: "0"),
                    "pageNo" to page,
                    "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE()
                )
            // 请求数据
            val httpData =
                get_model_kinder_base()._get_base_object(
                    qu_data_params_map,
                    arrayOf<String>(),
                    HigherMessageModel()
                )
            if (httpData == null) {
                // Rolled back on failure so the view is told page 3 again and the next load
                // retries page 4.
                page--
                uiThread {
                    // 通知界面结果
                    _view._get_higher_message_list(
                        false, interfaceName,
                        arrayListOf(), "请求失败", page,
                        false, null
                    )
                }
            } else {
                val model = httpData as HigherMessageModel
                if (model.msg?.obj?.list != null && model.msg.obj.list.size > 0) {
                    // On success the view receives the new page number (4 in the example) with the
                    // refresh flag false.
                    uiThread {
                        // 通知界面结果
                        _view._get_higher_message_list(
                            true, interfaceName,
                            model.msg.obj.list, "请求成功", page,
                            false, null
                        )
                    }
                } else {
                    // An empty page is rolled back the same way, so the view keeps its current
                    // page when no more messages exist.
                    page--
                    uiThread {
                        // 通知界面结果
                        _view._get_higher_message_list(
                            false, interfaceName,
                            arrayListOf(), "数据为空", page,
                            false, null
                        )
                    }
                }
            }
        }
    }

}
