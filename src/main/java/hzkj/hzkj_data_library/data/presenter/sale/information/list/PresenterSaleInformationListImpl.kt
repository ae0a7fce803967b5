/*
 * Fetches the sale information list from /api/sale/findInfoListAjax on a background thread and
 * reports every outcome to the view on the UI thread. Both methods build the same request with
 * context_type "i", hand it to the sale base model, and sort the reply into three outcomes: null
 * result, non-empty list, or missing or empty list. Refresh always asks for page 1. Load asks for
 * the page after the one it is given and rolls the number back when nothing usable arrives.
 */
package hzkj.hzkj_data_library.data.presenter.sale.information.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.information.InformationListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.sale.information.ViewInformationListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds the view for its whole life and calls it back once per request, from inside anko's
 * uiThread block.
 */
class PresenterSaleInformationListImpl (_view: ViewInformationListInterface) : PresenterInformationListInterface {
    private val _view = _view

    fun get_view() = _view

    /**
     * Always requests pageNo 1 and reports page 1 with true in the sixth view argument, where load
     * passes false.
     */
    override fun _get_information_list_refresh(_search_key: String?, _info_type: String?) {
        doAsync {
            val _model: ModelBaseInterface = get_model_sale_base()
            val _model_07: InformationListModel = InformationListModel()
            var anyObj: Any? = null
            // A blank title or info_class is sent as an empty string, and userId falls back to "0"
            // when the app context or the user id is null.
            anyObj = _model._get_base_object(
                    mapOf ("_interface_name" to "/api/sale/findInfoListAjax",
                            "pageNo" to 1,
                            "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                            "title" to (_search_key?: ""),
                            "context_type" to "i",
                            "info_class" to (_info_type?: ""),
                            "userId" to (get_app_context()?.let { get_user_id(it) }?: "0")),
                    arrayOf(), _model_07)
            // A null result from the model is reported as a failed request with an empty list.
            if (anyObj == null) {
                uiThread {
                    get_view()._get_information_list(
                            false, "/api/sale/findInfoListAjax", arrayListOf(),
                            "请求失败", 1, true, null)
                }
            } else {
                val _model_08 = anyObj as InformationListModel
                // Each level of msg.obj.list is checked for null, and a present but empty list
                // falls through to the "数据为空" branch rather than counting as success.
                if (_model_08.msg != null
                        && _model_08.msg!!.obj != null
                        && _model_08.msg!!.obj!!.list != null
                        && _model_08.msg!!.obj!!.list!!.size > 0) {
                    uiThread {
                        get_view()._get_information_list(
                                true, "/api/sale/findInfoListAjax", _model_08.msg!!.obj!!.list!!,
                                "请求成功", 1, true, null)
                    }
                } else {
                    uiThread { get_view()._get_information_list(
                            false, "/api/sale/findInfoListAjax", arrayListOf(),
                            "数据为空", 1, true, null)
                    }
                }
            }
        }
    }

    override fun _get_information_list_load(_search_key: String?, _info_type: String?, _page: Int) {
        // Requests the next page: being given page 2 sends pageNo 3.
        var _page_index: Int = _page+1
        doAsync {
            val _model: ModelBaseInterface = get_model_sale_base()
            val _model_07: InformationListModel = InformationListModel()
            var anyObj: Any? = null
            anyObj = _model._get_base_object(
                    mapOf ("_interface_name" to "/api/sale/findInfoListAjax",
                            "pageNo" to _page_index,
                            "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                            "title" to (_search_key?: ""),
                            "context_type" to "i",
                            "info_class" to (_info_type?: ""),
                            "userId" to (get_app_context()?.let { get_user_id(it) }?: "0")),
                    arrayOf(), _model_07)
            if (anyObj == null) {
                // Rolls back before posting, so a failed fetch after page 2 reports 2 to the view,
                // the last page that loaded.
                _page_index--
                uiThread {
                    get_view()._get_information_list(
                            false, "/api/sale/findInfoListAjax", arrayListOf(),
                            "请求失败", _page_index, false, null)
                }
            } else {
                val _model_08 = anyObj as InformationListModel
                if (_model_08.msg != null
                        && _model_08.msg!!.obj != null
                        && _model_08.msg!!.obj!!.list != null
                        && _model_08.msg!!.obj!!.list!!.size > 0) {
                    uiThread {
                        // On success the new page number is reported, so the caller can pass it
                        // back into the next load call.
                        get_view()._get_information_list(
                                true, "/api/sale/findInfoListAjax", _model_08.msg!!.obj!!.list!!,
                                "请求成功", _page_index, false, null)
                    }
                } else {
                    // An empty or missing list is treated like a failure for paging: the number
                    // drops back, so a retry asks for the same page again.
                    _page_index--
                    uiThread { get_view()._get_information_list(
                            false, "/api/sale/findInfoListAjax", arrayListOf(),
                            "数据为空", _page_index, false, null) }
                }
            }
        }
    }
}
