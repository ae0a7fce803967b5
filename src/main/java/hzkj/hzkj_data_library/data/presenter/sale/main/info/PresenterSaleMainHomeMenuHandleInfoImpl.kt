/*
 * Loads the counts of unfinished home-menu actions for the current user off the UI thread and
 * passes the result to the view on the UI thread. The presenter keeps the view passed to its
 * constructor. The call sends the interface path and user id through the sale base model, then
 * maps the outcome to one of three view callbacks.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.main.MainHomeMenuHandleCountInfoModel
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainHomeMenuHandleCountInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleMainHomeMenuHandleInfoImpl(_view:ViewMainHomeMenuHandleCountInfoInterface) : PresenterMainHomeMenuHandleCountInfoInterface {
    private val _view:ViewMainHomeMenuHandleCountInfoInterface = _view;
    fun get_view(): ViewMainHomeMenuHandleCountInfoInterface {
        return _view;
    }
    //获取首页首页未完成的动作
    override fun _get_main_home_menu_handle_count_info():Unit{
        doAsync {
            val mbi = get_model_sale_base()
            // Without an app context, the user id falls back to "0".
            var user_id=get_app_context()?.let { get_user_id(it) } ?:"0"
            // The same path is sent in the query map and also passed to every callback.
            var _interface_name: String = "/api/sale/selectAllWaiDealCount"
            var querymap=mapOf("_interface_name" to _interface_name,
                "user_id" to user_id)
            val o = mbi._get_base_object(querymap, arrayOf(), MainHomeMenuHandleCountInfoModel())
            if (o == null) {
                uiThread { _view._get_menu_handle_count(false, _interface_name, "请求失败", null) }
            }else{
                var _model:MainHomeMenuHandleCountInfoModel= o as MainHomeMenuHandleCountInfoModel;
                // A parsed model whose msg is null is reported as a permission failure, not as
                // empty data. Only a non-null msg is passed on as the payload.
                if(_model.msg==null){
                    uiThread { _view._get_menu_handle_count(false, _interface_name, "没有权限", null) }
                }else{
                    uiThread { _view._get_menu_handle_count(true, _interface_name, "请求成功", _model.msg) }
                }
            }
        }
    }
}
