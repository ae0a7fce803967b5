/*
 * Fetches a customer's schedule list in the background and reports it to the schedule list view on
 * the UI thread. The filter map is serialized to a JSON string and sent as sObj alongside the
 * endpoint name. Every outcome calls the same view method with the same trailing arguments 1, true
 * and null.
 */
package hzkj.hzkj_data_library.data.presenter.sale.customer.list

import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.data.entity.sale.main.MainScheduleListModel
import hzkj.hzkj_data_library.data.view.sale.schedule.ViewSaleScheduleListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class PresenterSaleCustomerScheduleListImpl(val _view: ViewSaleScheduleListInterface):
        PresenterSaleCustomerScheduleListInterface{

    override fun _get_customer_schedule_list(_customer_id: String?) {
        doAsync {
            // Orders results by person, and a null customer id is sent as an empty value.
            val _param = mapOf(
                    "orderBy" to "person",
                    "cust_id" to (_customer_id ?: "")
            )

            val _req_payload = mapOf(
                    "_interface_name" to "/api/sale/selectSchemeListAjax",
                    "sObj" to JSONObject(_param).toString()
            )
            val _req_obj = get_model_sale_base()._get_base_object(_req_payload, arrayOf(), MainScheduleListModel())
            when(_req_obj){
                null -> {
                    uiThread { _view._get_schedule_list(false, "/api/sale/selectSchemeListAjax", arrayListOf(),"请求失败", 1, true, null) }
                }
                else ->{
                    _req_obj as MainScheduleListModel
                    // A missing or empty list is reported as empty data, and the view gets an
                    // empty list rather than null.
                    if (_req_obj.msg == null || _req_obj.msg.obj == null || _req_obj.msg.obj == null || _req_obj.msg.obj.size <= 0){
                        uiThread { _view._get_schedule_list(false, "/api/sale/selectSchemeListAjax", arrayListOf(), "数据为空", 1, true, null) }
                    }
                    else{
                        uiThread { _view._get_schedule_list(true, "/api/sale/selectSchemeListAjax", _req_obj.msg.obj,"请求成功", 1, true, null) }
                    }
                }
            }
        }
    }
}
