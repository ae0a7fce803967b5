/*
 * Fetches the daily excellent evaluation list, either as a fresh first page or as the page after
 * the one the caller holds, and passes the outcome to the bound view. Both methods build the same
 * parameter map and run the blocking request on a background thread with doAsync. They cast the
 * parsed result to ObserveEvaListModel, then switch to the UI thread with uiThread before calling
 * the view's single list callback. No paging state is kept here: the caller holds the current page
 * and passes it back into the load method.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.ObserveEvaListModel
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyExcellentEvaListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Only the view reference is stored, and all three outcomes (failed request, empty list, success)
 * report through the same view callback. Refresh calls always pass true as the sixth callback
 * argument, and load calls always pass false.
 */
class PresenterHzDailyExcellentEvaListImpl(val _view: ViewDailyExcellentEvaListInterface): PresenterDailyExcellentEvaListInterface {
    //获取日常优秀评价列表(刷新，第一页)
    override fun _get_daily_excellent_eva_list_refresh(_tmp_id: String?, _item_id: String?) {
        //耗时网络请求，放入子线程处理
        doAsync {
            //获取基础网络请求框架类实例
            val mbi = get_model_kinder_base()
            //创建接口链接
            val _interface_url = "/api/obserEval/selectExcellentEvalListAjax"
            //请求参数
            val _param = mapOf("_interface_name" to _interface_url,
                "page_no" to 1,
                "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                "tmp_id" to if(_tmp_id == null) "" else _tmp_id,//模板ID
                "item_id" to if(_item_id == null) "" else _item_id,//项目ID
                "branch_id" to (get_app_context()?.let{get_branch_id(it)} ?: "0"),
                "userId" to (get_app_context()?.let{get_user_id(it)} ?: "0"))//用户ID
            //发起网络请求，并解析返回的数据
            val _eva_result = mbi._get_base_object(_param, arrayOf(), ObserveEvaListModel()) as ObserveEvaListModel?
            //判断返回对象是否为空
            if(_eva_result == null){
                // A null parsed result counts as a failed request and is reported with an empty
                // list and page 1.
                uiThread {
                    _view._get_daily_excellent_eva_list(false, _interface_url, arrayListOf(), "请求失败",1,true,null)
                }
            }
            else {
                //判断解析返回的Bean对象数据是否为空
                if(_eva_result.msg == null || _eva_result.msg.obj == null || _eva_result.msg.obj.list == null ||
                    _eva_result.msg.obj.list.size <= 0
                ) {
                    //返回处理结果(调用回调函数)
                    uiThread {
                        // A response whose msg, obj or list is null, or whose list has no items,
                        // is reported as empty data rather than as a failed request.
                        _view._get_daily_excellent_eva_list(false, _interface_url, arrayListOf(), "数据为空",1,true,null)
                    }
                }
                else {
                    //返回处理结果(调用回调函数)
                    uiThread {
                        // On success the refresh reports page 1, so a later load call given page 1
                        // requests page_no 2.
                        _view._get_daily_excellent_eva_list(true, _interface_url, _eva_result.msg.obj.list, "请求成功",1,true,null)
                    }
                }
            }
        }
    }

    //获取日常优秀评价列表(加载下一页)
    override fun _get_daily_excellent_eva_list_load(_tmp_id: String?, _item_id: String?, _page: Int) {
        //耗时网络请求，放入子线程处理
        doAsync {
            //获取基础网络请求框架类实例
            val mbi = get_model_kinder_base()
            //创建接口链接
            val _interface_url = "/api/obserEval/selectExcellentEvalListAjax"
            //请求参数
            val _param = mapOf("_interface_name" to _interface_url,
                "page_no" to (_page + 1),
                "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                "tmp_id" to if(_tmp_id == null) "" else _tmp_id,//模板ID
                "item_id" to if(_item_id == null) "" else _item_id,//项目ID
                "branch_id" to (get_app_context()?.let{get_branch_id(it)} ?: "0"),
                "userId" to (get_app_context()?.let{get_user_id(it)} ?: "0"))//用户ID
            //发起网络请求，并解析返回的数据
            val _eva_result = mbi._get_base_object(_param, arrayOf(), ObserveEvaListModel()) as ObserveEvaListModel?
            //判断返回对象是否为空
            if(_eva_result == null){
                // Failures report the caller's page unchanged. For example, with _page 2 this
                // request asked for page_no 3, and reporting 2 lets the next load ask for page 3
                // again.
                uiThread {
                    _view._get_daily_excellent_eva_list(false, _interface_url, arrayListOf(), "请求失败", _page, false, null)
                }
            }
            else {
                //判断解析返回的Bean对象数据是否为空
                if(_eva_result.msg == null || _eva_result.msg.obj == null || _eva_result.msg.obj.list == null ||
                    _eva_result.msg.obj.list.size <= 0
                    ) {
                    //返回处理结果(调用回调函数)
                    uiThread {
                        // An empty page also leaves the page number as passed in, so reaching the
                        // end of the list does not advance paging.
                        _view._get_daily_excellent_eva_list(false, _interface_url, arrayListOf(), "数据为空",_page,false,null)
                    }
                }
                else {
                    //返回处理结果(调用回调函数)
                    uiThread {
                        // Success advances the page: with _page 2 the request fetched page_no 3,
                        // so 3 is reported back as the page now loaded.
                        _view._get_daily_excellent_eva_list(true, _interface_url, _eva_result.msg.obj.list, "请求成功",_page + 1,false,null)
                    }
                }
            }
        }
    }

}
