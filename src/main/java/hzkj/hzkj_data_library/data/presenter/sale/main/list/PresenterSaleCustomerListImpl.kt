/*
 * Fetches the sales customer list from /api/sale/selectKindersAjax on a background thread and
 * reports each outcome to the view it was built with. Refresh always asks for page 1, and load
 * asks for the page after the one passed in. Both build the same filter JSON and request fields,
 * then pick one of three view callbacks: request failed, empty result, or rows with the server's
 * total count. No state is kept between calls, so the view must pass back the page number it was
 * last given.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.list

import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.sale.main.MainCustomerListModel
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainCustomerListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Holds only the view it reports to, and every outcome, failures included, reaches that view
 * through _get_main_customer_list.
 */
class PresenterSaleCustomerListImpl(val _view: ViewMainCustomerListInterface) : PresenterMainCustomerListInterface {

    // 下拉刷新
    override fun _get_main_customer_list_refresh(_param_user_id: String?, _search_key: String?, _order_by: String?, _special: String?, _type: String?, _source: String?) {
        // The request runs on a background thread, and each of the three branches below calls the
        // view inside uiThread, so the view is only touched on the main thread.
        doAsync {
            // Null filter arguments become empty strings and area_code is always empty. The map is
            // sent as one JSON string in the kinder field, so a search key of "abc" alone gives
            // kinder_name "abc" and four empty values. In the request, page_no is fixed at 1,
            // page_size comes from _HZ_PAGE_SIZE, and a null user id is sent as "0".
            val t_kinder = mapOf(
                    Pair("special_attention", _special ?: ""),
                    Pair("kinder_name", _search_key ?: ""),
                    Pair("cust_level", _type ?: ""),
                    Pair("area_code", ""),
                    Pair("src", _source ?: "")
            )
            // 请求数据
            val m_data: Any? = get_model_sale_base()._get_base_object(
                    // 字段
                    mapOf(
                            Pair("_interface_name", "/api/sale/selectKindersAjax"),
                            Pair("page_no", 1),
                            Pair("page_size", HttpRequestInterface._HZ_PAGE_SIZE),
                            Pair("orderBy", _order_by ?: ""),
                            Pair("kinder", JSONObject(t_kinder).toString()),
                            Pair("userId", _param_user_id ?: "0")
                    ),
                    // 文件
                    arrayOf(),
                    // model （接收的数据）
                    MainCustomerListModel()
            )
            // A null result from _get_base_object is reported as 请求失败 with an empty list and a
            // total of "0".
            if (m_data == null) {
                uiThread {
                    // Success, url and total are passed by position and the rest by name, and the
                    // url given is the same path sent as _interface_name.
                    _view._get_main_customer_list(
                            // 请求结果
                            false,
                            // 请求的url
                            "/api/sale/selectKindersAjax",
                            // 总条数
                            "0",
                            // 数据列表
                            ArrayList<MainCustomerListModel.MsgModel.ObjModel.ListModel>(),
                            _error = "请求失败",
                            // 请求的页
                            _page = 1,
                            _refresh = true,
                            _other = null)
                }
            } else {
                // A non-null result is used as the MainCustomerListModel instance passed as the
                // third argument of the request.
                val m_real_data = m_data as MainCustomerListModel
                // An empty list counts as failure with "数据为空", so the view sees false both for no
                // data and for a failed request and must tell them apart by _error.
                if (m_real_data.msg != null && m_real_data.msg.obj != null && m_real_data.msg.obj.list != null && m_real_data.msg.obj.list.size > 0) {
                    // 请求成功
                    uiThread {
                        // The total sent is the server's totalRow rather than the size of the list
                        // returned in this call.
                        _view._get_main_customer_list(
                                // 请求结果
                                true,
                                // 请求的url
                                "/api/sale/selectKindersAjax",
                                // 总条数
                                m_real_data.msg.obj.totalRow.toString(),
                                // 数据列表
                                m_real_data.msg.obj.list,
                                _error = "请求成功",
                                // 请求的页
                                _page = 1,
                                _refresh = true,
                                _other = null
                        )
                    }
                } else {
                    // 请求成功，为null
                    uiThread {
                        // Still page 1 with _refresh true, so the view clears old rows rather
                        // than keeping them.
                        _view._get_main_customer_list(
                                // 请求结果
                                false,
                                // 请求的url
                                "/api/sale/selectKindersAjax",
                                // 总条数
                                "0",
                                // 数据列表
                                ArrayList<MainCustomerListModel.MsgModel.ObjModel.ListModel>(),
                                _error = "数据为空",
                                // 请求的页
                                _page = 1,
                                _refresh = true,
                                _other = null)
                    }
                }
            }
        }
    }


    // 加载更多
    override fun _get_main_customer_list_load(_param_user_id: String?, _search_key: String?, _order_by: String?,
                                              _special: String?, _type: String?, _source: String?, _page: Int) {
        // Same request as refresh except for the page number sent and the page and _refresh values
        // the view receives.
        doAsync {
            // _page is the page the view last received, so _page 2 requests page_no 3.
            val m_request_page: Int = _page + 1
            // Built exactly as in refresh, so the view must pass the filters it used for the
            // refresh, or later pages come from a different query than the rows it already shows.
            val t_kinder = mapOf(
                    Pair("special_attention", _special ?: ""),
                    Pair("kinder_name", _search_key ?: ""),
                    Pair("cust_level", _type ?: ""),
                    Pair("area_code", ""),
                    Pair("src", _source ?: "")
            )
            // 请求数据
            val m_data: Any? = get_model_sale_base()._get_base_object(
                    // 字段
                    mapOf(
                            Pair("_interface_name", "/api/sale/selectKindersAjax"),
                            Pair("page_no", m_request_page),
                            Pair("page_size", HttpRequestInterface._HZ_PAGE_SIZE),
                            Pair("orderBy", _order_by ?: ""),
                            Pair("kinder", JSONObject(t_kinder).toString()),
                            Pair("userId", _param_user_id ?: "0")
                    ),
                    // 文件
                    arrayOf(),
                    // model （接收的数据）
                    MainCustomerListModel()
            )
            // On failure the page reported is m_request_page - 1, which is the page passed in.
            // With _page 2 the view stays at 2, and its next load asks for page 3 again.
            if (m_data == null) {
                uiThread {
                    // _refresh false tells the view to keep its existing rows.
                    _view._get_main_customer_list(
                            // 请求结果
                            false,
                            // 请求的url
                            "/api/sale/selectKindersAjax",
                            // 总条数
                            0.toString(),
                            // 数据列表
                            ArrayList<MainCustomerListModel.MsgModel.ObjModel.ListModel>(),
                            _error = "请求失败",
                            // 请求的页
                            _page = m_request_page - 1,
                            _refresh = false,
                            _other = null)
                }
            } else {
                // A non-null result is used as the MainCustomerListModel passed in above, just as
                // in refresh.
                val m_real_data = m_data as MainCustomerListModel
                // Same emptiness test as refresh, so asking past the last page returns an empty
                // list and is reported as 数据为空 rather than 请求失败.
                if (m_real_data.msg != null && m_real_data.msg.obj != null && m_real_data.msg.obj.list != null && m_real_data.msg.obj.list.size > 0) {
                    // 请求成功
                    uiThread {
                        // Only this branch advances the page: with _page 2 the view receives 3,
                        // which it must pass back as _page for the next load.
                        _view._get_main_customer_list(
                                // 请求结果
                                true,
                                // 请求的url
                                "/api/sale/selectKindersAjax",
                                // 总条数
                                m_real_data.msg.obj.totalRow.toString(),
                                // 数据列表
                                m_real_data.msg.obj.list,
                                _error = "请求成功",
                                // 请求的页
                                _page = m_request_page,
                                _refresh = false,
                                _other = null
                        )
                    }
                } else {
                    // 请求成功，为null
                    uiThread {
                        // The page reported stays at the page passed in, as in the failure branch,
                        // so an empty page does not move the view's position.
                        _view._get_main_customer_list(
                                // 请求结果
                                false,
                                // 请求的url
                                "/api/sale/selectKindersAjax",
                                // 总条数
                                0.toString(),
                                // 数据列表
                                ArrayList<MainCustomerListModel.MsgModel.ObjModel.ListModel>(),
                                _error = "数据为空",
                                // 请求的页
                                _page = m_request_page - 1,
                                _refresh = false,
                                _other = null)
                    }
                }
            }
        }
    }
}
