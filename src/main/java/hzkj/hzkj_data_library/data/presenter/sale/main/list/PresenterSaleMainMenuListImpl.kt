/*
 * Loads the home-menu list for the current user off the main thread and reports it to the view on
 * the UI thread. The user id is sent as "0" when there is no app context. Each of three outcomes
 * (null response, response without msg.obj, filled list) triggers exactly one view callback.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.main.MainHomeMenuListModel
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainHomeMenuListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

// 主页菜单列表
class PresenterSaleMainMenuListImpl(_view:ViewMainHomeMenuListInterface):PresenterMainMenuListInterface {

    // 视图对象
    val _view = _view

    // 请求列表数据
    override fun _get_main_menu_list() {
        // The request runs inside doAsync so it does not block the main thread. Each view call is
        // wrapped in uiThread because Android views must be updated on the main thread.
        doAsync {
            // 处理请求
            val mbi = get_model_sale_base()
            // 请求数据
            val o = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/sale/selectFuncByUserId",
                    // 用户id
                    "user_id" to (get_app_context()?.get_user_id() ?: "0")
                ), arrayOf(), MainHomeMenuListModel())
            // A null result is reported as a failure, and an empty list is passed instead of null.
            if (o == null){
                uiThread {
                    _view._get_main_menu_list(false, "/api/sale/selectFuncByUserId", ArrayList(),"请求失败",1,true,null)
                }
            }else{
                val mo = o as MainHomeMenuListModel
                // A response whose msg or obj is missing counts as empty data, with its own
                // message, not as a failure.
                if (mo.msg?.obj == null){
                    uiThread {
                        _view._get_main_menu_list(false, "/api/sale/selectFuncByUserId", ArrayList(),"数据为空",1,true,null)
                    }
                }else{
                    uiThread {
                        _view._get_main_menu_list(true, "/api/sale/selectFuncByUserId", (mo.msg?.obj ?: ArrayList()),"请求成功",1,true,null)
                    }
                }
            }
        }
    }
}
