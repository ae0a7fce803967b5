/*
 * Fetches the list of sale information types on a background thread and reports the outcome to the
 * view on the UI thread. The presenter keeps the view given to its constructor.
 * _get_information_type_list builds a query map and passes it to the sale base model, with an
 * empty InformationTypeListModel as the result template. It then makes one of three view
 * callbacks.
 */
package hzkj.hzkj_data_library.data.presenter.sale.information.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.information.InformationTypeListModel
import hzkj.hzkj_data_library.data.view.sale.information.ViewInformationTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleInformationTypeListImpl(_view: ViewInformationTypeListInterface) : PresenterInformationTypeListInterface {
    private val _view:ViewInformationTypeListInterface = _view
    fun get_view(): ViewInformationTypeListInterface {
        return _view
    }

    override fun _get_information_type_list() {
        doAsync {
            val mbi = get_model_sale_base()
            // When no app context is available, the user id falls back to the string "0", so the
            // request is still sent.
            var user_id=get_app_context()?.let { get_user_id(it) } ?:"0"
            var querymap= mapOf("_interface_name" to "/api/sale/selectInformationTypeAjax",
                "content_type" to "i",
                "user_id" to user_id)
            val o = mbi._get_base_object(querymap, arrayOf(), InformationTypeListModel())
            // A null result gives a failed callback with a null payload.
            if (o == null) {
                uiThread {
                    _view._get_information_type_list(false, "/api/sale/selectInformationTypeAjax", null, "请求失败", 1,true,null)
                }
            } else {
                var _model:InformationTypeListModel= o as InformationTypeListModel;
                // Success needs both msg and msg.obj to be non-null. If either is null, the view
                // is told the data is empty.
                if(_model.msg!=null && _model.msg.obj!=null){
                    uiThread { _view._get_information_type_list(true,"/api/sale/selectInformationTypeAjax",_model.msg.obj, "请求成功", 1,true, null) }
                }else{
                    uiThread { _view._get_information_type_list(false, "/api/sale/selectInformationTypeAjax", null, "数据为空", 1,true,null) }
                }
            }
        }
    }
}
