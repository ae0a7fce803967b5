/*
 * Fetches one page of the customer list from "/api/sale/selectSchemePageAppAjax", filtered by
 * "from"="txl" and the caller's sObj JSON. The request runs on a background thread, and the
 * outcome is reported through the view on the UI thread. Refresh always asks for page 1, and load
 * asks for the page after the one it is given. Failure, an empty page and data all go through the
 * same view callback, which receives a success flag, a message and a page number.
 */
package hzkj.hzkj_data_library.data.presenter.sale.contact.list

import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.sale.main.MainCustomerListModel
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainCustomerListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleContactFollowListImpl(val _view: ViewMainCustomerListInterface) : PresenterSaleContactFollowListInterface {
    override fun _get_contact_follow_list_refresh(_json_object: String?) {
        doAsync {
            val mbi = get_model_sale_base()
            // A null _json_object is sent as an empty sObj string.
            val o = mbi._get_base_object(mapOf(Pair("_interface_name", "/api/sale/selectSchemePageAppAjax"), Pair("page_no", 1), Pair("page_size", HttpRequestInterface.HZ_PAGE_SIZE), Pair("from", "txl"), Pair("sObj", _json_object ?: "")), arrayOf(), MainCustomerListModel())
            // A null result counts as a request failure, so the view gets an empty list and page
            // 1.
            if (o == null) {
                    uiThread {
                        _view._get_main_customer_list(false, "/api/sale/selectSchemePageAppAjax", "0", ArrayList<MainCustomerListModel.MsgModel.ObjModel.ListModel>(), "请求失败", 1, true, null)
                    }
            } else {
                // A missing msg, obj or list counts as size 0, so a null chain and an empty list
                // both take the empty branch.
                if (((o as MainCustomerListModel).msg?.obj?.list?.size ?: 0) <= 0) {
                        uiThread {
                            _view._get_main_customer_list(false, "/api/sale/selectSchemePageAppAjax", "0", ArrayList<MainCustomerListModel.MsgModel.ObjModel.ListModel>(), "数据为空", 1, true, null)
                        }
                } else {
                    uiThread {
                        // This branch is reached only when the list is non-empty.
                        _view._get_main_customer_list(true, "/api/sale/selectSchemePageAppAjax", "0", (o as MainCustomerListModel).msg.obj.list, "请求成功", 1, true, null)
                    }
                }
            }
        }
    }

    override fun _get_contact_follow_list_load(_json_object: String?, _page: Int) {
        // For example, _page 3 requests page 4; the async block captures and updates p.
        var p = _page + 1
        doAsync {
            val mbi = get_model_sale_base()
            val o = mbi._get_base_object(mapOf(Pair("_interface_name", "/api/sale/selectSchemePageAppAjax"), Pair("page_no", p), Pair("page_size", HttpRequestInterface.HZ_PAGE_SIZE), Pair("from", "txl"), Pair("sObj", _json_object ?: "")), arrayOf(), MainCustomerListModel())
            if (o == null) {
                //请求失败时页码回退
                p--
                    uiThread {
                        // After the decrement the view receives the caller's page again, 3 in the
                        // example, so a retry requests page 4 again.
                        _view._get_main_customer_list(false, "/api/sale/selectSchemePageAppAjax", "0", ArrayList<MainCustomerListModel.MsgModel.ObjModel.ListModel>(), "请求失败", p, false, null)
                    }
            } else {
                if (((o as MainCustomerListModel).msg?.obj?.list?.size ?: 0) <= 0) {
                    //无数据时页码回退
                    p--
                        uiThread {
                            _view._get_main_customer_list(false, "/api/sale/selectSchemePageAppAjax", "0", ArrayList<MainCustomerListModel.MsgModel.ObjModel.ListModel>(), "数据为空", p, false, null)
                        }
                } else {
                    uiThread {
                        // Success reports the new page, 4 in the example, which the caller passes
                        // as _page on the next load.
                        _view._get_main_customer_list(true, "/api/sale/selectSchemePageAppAjax", "0", (o as MainCustomerListModel).msg.obj.list, "请求成功", p, false, null)
                    }
                }
            }
        }
    }

}
