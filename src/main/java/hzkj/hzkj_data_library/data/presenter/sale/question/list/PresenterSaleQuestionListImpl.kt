/*
 * Fetches a customer's question list from "/api/sale/selectQuestionPage" on a background thread
 * and hands the outcome to the view on the UI thread. Refresh always requests page 1, while load
 * requests the page after the one it is given. Both build the same request map and report through
 * a single view callback, passing the page number and a flag that is true only for refresh.
 */
package hzkj.hzkj_data_library.data.presenter.sale.question.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.question.SaleQuestionListModel
import hzkj.hzkj_data_library.data.view.sale.question.ViewSaleQuestionListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The presenter keeps no paging state of its own, so the caller must track the current page and
 * pass it to load.
 */
class PresenterSaleQuestionListImpl(val _view:ViewSaleQuestionListInterface):PresenterSaleQuestionListInterface{

    //获取客户的问题列表
    override fun _get_customer_question_list_refresh(_question_type: String?, _customer_id: String?) {
        // The network call runs off the main thread through anko's doAsync, and every view call is
        // wrapped in uiThread.
        doAsync {
            val _base_model = get_model_sale_base()
            // A null question type or customer id is sent as an empty string, and a missing user
            // id is sent as "0".
            val _result = _base_model._get_base_object(mapOf("_interface_name" to "/api/sale/selectQuestionPage",
                    "pageNo" to 1,
                    "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "type" to (_question_type?:""),
                    "kinder_id" to (_customer_id?:""),
                    "user_id" to (get_app_context()?.get_user_id()?:"0")),
                    arrayOf<String>(),
                    SaleQuestionListModel())

            // A null result from _get_base_object is treated as a failed request.
            if (_result == null){
                //失败
                uiThread{
                    _view._get_question_list(false,"/api/sale/selectQuestionPage", arrayListOf(),"请求失败",1,true,null)
                }
            }else{
                //成功
                val _data = _result as SaleQuestionListModel

                // A null at any level of msg.obj.list and a list with zero items both count as
                // empty, so the success branch always has at least one item.
                if (_data.msg?.obj?.list == null || _data.msg!!.obj!!.list!!.size<=0){
                    //data为空
                    uiThread{
                        _view._get_question_list(false,"/api/sale/selectQuestionPage", arrayListOf(),"数据为空",1,true,null)
                    }
                }else{
                    //data有值
                    uiThread{
                        _view._get_question_list(true,"/api/sale/selectQuestionPage", _result.msg.obj.list,"请求成功",1,true,null)
                    }
                }
            }
        }
    }

    //客户的问题列表分页数据
    override fun _get_customer_question_list_load(_question_type: String?, _customer_id: String?, _page: Int) {
        // The parameter is copied so it can be incremented; for example, a caller passing 2
        // requests page 3.
        var _page = _page
        _page++
        doAsync {
            val _base_model = get_model_sale_base()
            var _result = _base_model._get_base_object(mapOf("_interface_name" to "/api/sale/selectQuestionPage",
                    "pageNo" to _page,
                    "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "type" to (_question_type?:""),
                    "kinder_id" to (_customer_id?:""),
                    "user_id" to (get_app_context()?.get_user_id()?:"0")),
                    arrayOf<String>(),
                    SaleQuestionListModel())

            if (_result == null){
                //失败
                _page--
                uiThread{
                    _view._get_question_list(false,"/api/sale/selectQuestionPage", arrayListOf(),"请求失败",_page,false,null)
                }
            }else{
                //成功
                val _data = _result as SaleQuestionListModel

                if (_data.msg?.obj?.list == null || _data.msg!!.obj!!.list!!.size<=0){
                    //data为空
                    _page--
                    uiThread{
                        _view._get_question_list(false,"/api/sale/selectQuestionPage", arrayListOf(),"数据为空",_page,false,null)
                    }
                }else{
                    //data有值
                    uiThread{
                        // On success the new page (3 in the example) is reported, and the caller
                        // should pass it to the next load.
                        _view._get_question_list(true,"/api/sale/selectQuestionPage", _result.msg.obj.list,"请求成功",_page,false,null)
                    }
                }
            }
        }
    }
}
