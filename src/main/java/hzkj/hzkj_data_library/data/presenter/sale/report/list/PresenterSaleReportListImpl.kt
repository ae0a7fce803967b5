/*
 * Loads pages of report entries for two lists on a background thread and hands each outcome to the
 * view on the UI thread. One list is requested with type "send" and the other with type "received"
 * plus an is_read filter, both through the same interface path. Refresh methods always ask for
 * page 1. Load methods ask for the page after the one the caller passes. Every request ends in
 * exactly one _get_report_list callback carrying a success flag, the interface path, the entries,
 * a message, the page the view should now hold, a refresh-or-load flag and null.
 */
package hzkj.hzkj_data_library.data.presenter.sale.report.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.report.ReportListModel
import hzkj.hzkj_data_library.data.view.sale.report.ViewReportListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds no state of its own besides the view, so page tracking is left to the caller, which must
 * feed back the page number from the last callback into the next load call.
 */
class PresenterSaleReportListImpl(val _view:ViewReportListInterface): PresenterReportListInterface {
    //------------------------------------------------------//
    //我截发的
    //刷新
    override fun _get_report_mine_list_refresh() {
        // The network call runs inside doAsync so it stays off the main thread, and every view
        // callback is wrapped in uiThread because the view is touched from there.
        doAsync {
            var a_mbi = get_model_sale_base()
            // When no application context is available, user_id falls back to the string "0"
            // instead of failing the request.
            var a_params = mapOf(
                    "_interface_name" to "/api/report/ReportFromMe",
                    "pageNo" to 1,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "type" to "send",
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
            )
            var a_obj = ReportListModel()
            // A null result is treated as a failed request, separate from a response that arrived
            // with no entries.
            var a_result = a_mbi._get_base_object(a_params,arrayOf(),a_obj) as ReportListModel?
            if(a_result == null){
                uiThread {
                    _view._get_report_list(false,a_params.get("_interface_name")?.toString() ?:"",arrayListOf(),"请求失败",1,true,null)
                }
            }
            else{
                // The response counts as a success only when msg, msg.obj and msg.obj.list are all
                // present and the list has at least one entry; an empty list is reported the same
                // way as a missing one.
                if(a_result.msg != null && a_result.msg?.obj != null && a_result.msg?.obj?.list != null && (a_result.msg?.obj?.list?.size ?:0) > 0){
                    uiThread {
                        // In refresh calls the page reported back is fixed at 1 and the sixth
                        // argument is true, while load calls pass false there.
                        _view._get_report_list(true,a_params.get("_interface_name")?.toString() ?:"",a_result.msg?.obj?.list ?:ArrayList(),"请求成功",1,true,null)
                    }
                }
                else{
                    uiThread {
                        _view._get_report_list(false,a_params.get("_interface_name")?.toString() ?:"",arrayListOf(),"数据为空",1,true,null)
                    }
                }
            }
        }
    }
    //加载更多
    override fun _get_report_mine_list_load(_page: Int) {
        // The caller passes the page it already has, so the next page is requested; for example
        // _page 2 sends pageNo 3.
        var a_page = _page + 1
        doAsync {
            var a_mbi = get_model_sale_base()
            var a_params = mapOf(
                    "_interface_name" to "/api/report/ReportFromMe",
                    "pageNo" to a_page,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "type" to "send",
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
            )
            var a_obj = ReportListModel()
            var a_result = a_mbi._get_base_object(a_params,arrayOf(),a_obj) as ReportListModel?
            if(a_result == null){
                uiThread {
                    // Reporting a_page-1 hands back the caller's unchanged page, so a failed load
                    // of page 3 reports 2 and a retry asks for page 3 again.
                    _view._get_report_list(false,a_params.get("_interface_name")?.toString() ?:"",arrayListOf(),"请求失败",a_page-1,false,null)
                }
            }
            else{
                if(a_result.msg != null && a_result.msg?.obj != null && a_result.msg?.obj?.list != null && (a_result.msg?.obj?.list?.size ?:0) > 0){
                    uiThread {
                        // Only a load that returns entries advances the reported page to the one
                        // just fetched.
                        _view._get_report_list(true,a_params.get("_interface_name")?.toString() ?:"",a_result.msg?.obj?.list ?:ArrayList(),"请求成功",a_page,false,null)
                    }
                }
                else{
                    uiThread {
                        // An empty page also reports the previous page, so reaching the end of the
                        // list does not move the counter past the last page that had data.
                        _view._get_report_list(false,a_params.get("_interface_name")?.toString() ?:"",arrayListOf(),"数据为空",a_page-1,false,null)
                    }
                }
            }
        }
    }
    //------------------------------------------------------//
    //截发给我的
    //刷新
    override fun _get_report_other_list_refresh(_read: String) {
        // Same flow as the first refresh, except that the request uses type "received" and passes
        // _read through unchanged as is_read.
        doAsync {
            var a_mbi = get_model_sale_base()
            var a_params = mapOf(
                    "_interface_name" to "/api/report/ReportFromMe",
                    "pageNo" to 1,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "type" to "received",
                    "is_read" to _read,//是否已读
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
            )
            var a_obj = ReportListModel()
            var a_result = a_mbi._get_base_object(a_params,arrayOf(),a_obj) as ReportListModel?
            if(a_result == null){
                uiThread {
                    _view._get_report_list(false,a_params.get("_interface_name")?.toString() ?:"",arrayListOf(),"请求失败",1,true,null)
                }
            }
            else{
                if(a_result.msg != null && a_result.msg?.obj != null && a_result.msg?.obj?.list != null && (a_result.msg?.obj?.list?.size ?:0) > 0){
                    uiThread {
                        _view._get_report_list(true,a_params.get("_interface_name")?.toString() ?:"",a_result.msg?.obj?.list ?:ArrayList(),"请求成功",1,true,null)
                    }
                }
                else{
                    uiThread {
                        _view._get_report_list(false,a_params.get("_interface_name")?.toString() ?:"",arrayListOf(),"数据为空",1,true,null)
                    }
                }
            }
        }
    }
    //加载更多
    override fun _get_report_other_list_load(_read: String, _page: Int) {
        // Paging follows the same rule as the first load method, for example _page 0 requests
        // pageNo 1 and reports 0 if nothing comes back.
        var a_page = _page + 1
        doAsync {
            var a_mbi = get_model_sale_base()
            var a_params = mapOf(
                    "_interface_name" to "/api/report/ReportFromMe",
                    "pageNo" to a_page,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "type" to "received",
                    "is_read" to _read,//是否已读
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
            )
            var a_obj = ReportListModel()
            var a_result = a_mbi._get_base_object(a_params,arrayOf(),a_obj) as ReportListModel?
            if(a_result == null){
                uiThread {
                    _view._get_report_list(false,a_params.get("_interface_name")?.toString() ?:"",arrayListOf(),"请求失败",a_page-1,false,null)
                }
            }
            else{
                // Uses the same success rule as the other three methods, so a received list with
                // no entries yields the empty-data message with the success flag false.
                if(a_result.msg != null && a_result.msg?.obj != null && a_result.msg?.obj?.list != null && (a_result.msg?.obj?.list?.size ?:0) > 0){
                    uiThread {
                        _view._get_report_list(true,a_params.get("_interface_name")?.toString() ?:"",a_result.msg?.obj?.list ?:ArrayList(),"请求成功",a_page,false,null)
                    }
                }
                else{
                    uiThread {
                        _view._get_report_list(false,a_params.get("_interface_name")?.toString() ?:"",arrayListOf(),"数据为空",a_page-1,false,null)
                    }
                }
            }
        }
    }
}
