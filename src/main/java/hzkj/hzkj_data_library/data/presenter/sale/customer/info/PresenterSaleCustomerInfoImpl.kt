/*
 * Loads one customer's detail record on a background thread through the shared sale model and
 * reports the outcome to the view on the UI thread. Only a response whose msg.obj is present
 * counts as success, and only then are appli_btn and that object handed to the view.
 */
package hzkj.hzkj_data_library.data.presenter.sale.customer.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.customer.CustomerInfoModel
import hzkj.hzkj_data_library.data.view.sale.customer.ViewSaleCustomerInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleCustomerInfoImpl(val _view: ViewSaleCustomerInfoInterface): PresenterSaleCustomerInfoInterface{

    override fun _get_customer_info(_customer_id: String?) {
        doAsync {
            var mbi = get_model_sale_base()

            // A null customer id goes out as an empty value, and without an app context the user
            // id falls back to "0".
            val _base_payload = mapOf(
                    "_interface_name" to "/api/sale/selectKinderDetailAjax",
                    "kinder_id" to (_customer_id ?: ""),
                    "userId" to  (get_app_context()?.run { get_user_id(this) } ?: "0")
                )
            val _req_obj = mbi._get_base_object(_base_payload, arrayOf(), CustomerInfoModel())
            when(_req_obj){
                // A null result from the model is treated as a failed request.
                null -> {
                    uiThread { _view._get_customer_info(false, "/api/sale/selectKinderDetailAjax", "请求失败", false, null) }
                }
                else ->{
                    _req_obj as CustomerInfoModel
                    // A missing msg or msg.obj is reported as an empty query rather than as a
                    // request failure.
                    if (_req_obj.msg == null || _req_obj.msg.obj == null){
                        uiThread { _view._get_customer_info(false, "/api/sale/selectKinderDetailAjax", "查询为空", false, null) }
                    }
                    else{
                        uiThread { _view._get_customer_info(true, "/api/sale/selectKinderDetailAjax", "请求成功", _req_obj.appli_btn,
                                _req_obj.msg.obj) }
                    }
                }
            }
        }
    }
}
