/*
 * Loads the customer level list for the current user on a background thread and passes the result
 * to the view on the UI thread. It has three outcomes: a null model result reports a failure, a
 * non-null msg.obj reports success with that list, and anything else reports an empty result. Each
 * outcome makes one view call.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.main.MainCustomerTypeListModel
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainCustomerTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 *@描述: 首页客户类型
 */
class PresenterSaleMainCustomerTypeListImpl(
        val _view:ViewMainCustomerTypeListInterface
):PresenterMainCustomerTypeListInterface{
    /**
     * Only the endpoint path and user id are sent, and the user id becomes "0" when the context or
     * stored id is null.
     */
    override fun _get_main_customer_type_list() {
        doAsync {
            val mbi = get_model_sale_base()
            val mmctlm: MainCustomerTypeListModel = mbi._get_base_object(
                    mapOf(
                            "_interface_name" to "/api/sale/selectCustLevelAjax",
                            "user_id" to (get_app_context()?.get_user_id() ?: "0")
                    ),
                    arrayOf(),
                    MainCustomerTypeListModel()
            ) as MainCustomerTypeListModel? ?: run {
                uiThread {
                    _view._get_main_customer_type_list(false, "/api/sale/selectCustLevelAjax", arrayListOf(), "请求失败", 1, true, null)
                }
                // The block ends here after queuing the failure callback, so the msg check below
                // only sees a non-null model.
                return@doAsync
            }
            if (mmctlm.msg?.obj != null) {
                uiThread {
                    _view._get_main_customer_type_list(
                            true, "/api/sale/selectCustLevelAjax",
                            mmctlm.msg.obj ?: arrayListOf(), "请求成功",
                            1,
                            true,
                            null
                    )
                }
            } else {
                // The model exists but msg or its obj is null, so the view gets an empty list with
                // its own message instead of the failure text.
                uiThread {
                    _view._get_main_customer_type_list(false, "/api/sale/selectCustLevelAjax", arrayListOf(), "数据为空", 1, true, null)
                }
            }
        }
    }
}
