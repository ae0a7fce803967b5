/*
 * Loads company members that match an optional name search for the current user in the background,
 * then passes the result to the view on the UI thread. A null search key is sent as an empty name,
 * and the user id is sent as "0" when there is no app context. A null response, a response without
 * msg.obj, and a filled list each produce a single view callback.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.main.MainMessageContactListModel
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainMessageContactListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleMainMessageContactListImpl(_view:ViewMainMessageContactListInterface):PresenterMainMessageContactListInterface{

    // 视图对象
    val _view = _view

    // 请求数据
    override fun _get_main_message_contact_list(_search_key:String?) {
        // Casting to the nullable type lets a null response reach the failure branch instead of
        // throwing.
        doAsync {
            // 处理请求
            val mbi = get_model_sale_base()
            // 提交参数
            val mo = mbi._get_base_object(mapOf("_interface_name" to "/api/sale/selectCompanyMemberAjax",
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),"name" to (_search_key ?: "")),
                        arrayOf(), MainMessageContactListModel()) as MainMessageContactListModel?
            if (mo == null){
                uiThread {
                    _view._get_main_message_contact_list(false, "/api/sale/selectCompanyMemberAjax", ArrayList(),"请求失败",1,true,null)
                }
            }else{
                // A missing msg or obj is treated as empty data, not as a failure.
                if (mo.msg?.obj == null){
                    uiThread {
                        _view._get_main_message_contact_list(false, "/api/sale/selectCompanyMemberAjax", ArrayList(),"数据为空",1,true,null)
                    }
                }else{
                    uiThread {
                        _view._get_main_message_contact_list(true, "/api/sale/selectCompanyMemberAjax", (mo.msg?.obj ?: ArrayList()),"请求成功",1,true,null)
                    }
                }
            }
        }
    }
}
