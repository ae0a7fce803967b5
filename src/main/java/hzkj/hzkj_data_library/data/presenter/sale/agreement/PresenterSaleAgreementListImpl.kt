/*
 * Fetches one page of the contract list from /api/contract/selectContractList on a background
 * thread and reports the outcome to the view on the UI thread. Both methods send the same filter
 * map, turning each null filter into an empty string and a null user id into "0". Refresh always
 * asks for page 1; load asks for the page after the one passed in. Every outcome goes through the
 * view's single _get_agreement_list callback, whose success flag, page number and refresh flag let
 * the view tell which call answered and whether to replace or append rows.
 */
package hzkj.hzkj_data_library.data.presenter.sale.agreement

import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.sale.agreement.AgreementListModel
import hzkj.hzkj_data_library.data.view.sale.agreement.ViewAgreementListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds only the view it reports to and keeps no page counter, so the caller must track the
 * current page and pass it back to _get_agreement_list_load.
 */
class PresenterSaleAgreementListImpl(val _view:ViewAgreementListInterface):PresenterSaleAgreementListInterface {

    /**
     * Runs the request inside doAsync and answers with page 1 and refresh true in all three cases:
     * a null response, a missing or empty list, or a non-empty list.
     */
    override fun _get_agreement_list_refresh(_user_id: String?, _page_type: String?, _search_key: String?, _agreement_type: String?, _agreement_state: String?, _agreement_owner: String?, _agreement_create_time_min: String?, _agreement_create_time_max: String?, _amt_time_min: String?, _amt_time_max: String?, _agreement_money_min: String?, _agreement_money_max: String?) {
        doAsync {
            val _data= get_model_sale_base()._get_base_object(
                    mapOf("_interface_name" to "/api/contract/selectContractList",
                            "page_no" to 1,
                            "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                            "user_id" to (_user_id?:"0"),
                            "page_type" to (_page_type?:""),
                            "search" to (_search_key?:""),
                            "type" to (_agreement_type ?: ""),
                            "status" to (_agreement_state?:""),
                            "owner" to (_agreement_owner?:""),
                            "create_time_min" to (_agreement_create_time_min?:""),
                            "create_time_max" to (_agreement_create_time_max?:""),
                            "amt_time_min" to (_amt_time_min?:""),
                            "amt_time_max" to (_amt_time_max?:""),
                            "money_min" to (_agreement_money_min?:""),
                            "money_max" to (_agreement_money_max?:"")
                          ),
                    arrayOf(),
                    AgreementListModel()
            ) as AgreementListModel?
            if (_data == null){
                // A null result from the base call is reported as a failure with an empty
                // ArrayList, so the view is never handed a null list.
                uiThread {
                    _view._get_agreement_list(false,_interface_name = "/api/contract/selectContractList",_model = ArrayList(),_error = "请求失败",_page = 1,_refresh = true,null)
                }
            }else{
                // A null at any level of msg.obj.list, or a list with no items, falls to the empty
                // branch rather than success.
                if (_data.msg != null  && _data.msg.obj != null && _data.msg.obj.list != null && _data.msg.obj.list.size > 0){
                    uiThread {
                        _view._get_agreement_list(true,"/api/contract/selectContractList",_data.msg.obj.list,"请求成功",1,true,null)
                    }
                }else{
                    uiThread {
                        _view._get_agreement_list(false,"/api/contract/selectContractList",ArrayList(),"数据为空",1,true,null)
                    }
                }

            }
        }

    }

    /**
     * Expects the page currently shown. For example, passing 3 sends page_no 4, then reports 4 to
     * the view if rows came back, or 3 if the call failed or returned nothing.
     */
    override fun _get_agreement_list_load(_user_id: String?, _page_type: String?, _search_key: String?, _agreement_type: String?, _agreement_state: String?, _agreement_owner: String?, _agreement_create_time_min: String?, _agreement_create_time_max: String?, _amt_time_min: String?, _amt_time_max: String?, _agreement_money_min: String?, _agreement_money_max: String?, _page: Int) {
        // Shadows the parameter so it can be incremented; the lambdas below capture this var, so
        // the decrements made inside doAsync are what the uiThread blocks report.
        var _page=_page
        _page += 1
        doAsync {
            val _data= get_model_sale_base()._get_base_object(
                    mapOf("_interface_name" to "/api/contract/selectContractList",
                            "page_no" to _page,
                            "page_size" to HttpRequestInterface.HZ_PAGE_SIZE,
                            "user_id" to (_user_id?:"0"),
                            "page_type" to (_page_type?:""),
                            "search" to (_search_key?:""),
                            "type" to (_agreement_type ?: ""),
                            "status" to (_agreement_state?:""),
                            "owner" to (_agreement_owner?:""),
                            "create_time_min" to (_agreement_create_time_min?:""),
                            "create_time_max" to (_agreement_create_time_max?:""),
                            "amt_time_min" to (_amt_time_min?:""),
                            "amt_time_max" to (_amt_time_max?:""),
                            "money_min" to (_agreement_money_min?:""),
                            "money_max" to (_agreement_money_max?:"")
                    ),
                    arrayOf(),
                    AgreementListModel()
            ) as AgreementListModel?
            if (_data == null){
                // nothing loaded, so step back to the previous page
                _page--
                uiThread {
                    // Refresh is false here so the view keeps its existing rows instead of
                    // clearing them.
                    _view._get_agreement_list(false,_interface_name = "/api/contract/selectContractList",_model = ArrayList(),_error = "请求失败",_page = _page,_refresh = false,null)
                }
            }else{
                if (_data.msg != null  && _data.msg.obj != null && _data.msg.obj.list != null && _data.msg.obj.list.size > 0){
                    uiThread {
                        _view._get_agreement_list(true,"/api/contract/selectContractList",_data.msg.obj.list,"请求成功",_page,false,null)
                    }
                }else{
                    // Same rollback as the null case: an empty next page is not counted as loaded,
                    // so the page reported to the view stays the one the caller passed in.
                    _page--
                    uiThread {
                        _view._get_agreement_list(false,"/api/contract/selectContractList",ArrayList(),"数据为空",_page,false,null)
                    }
                }

            }
        }

    }
}
