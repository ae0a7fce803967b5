/*
 * Fetches the sale customer staff list for the current user, optionally filtered by a name search
 * key. The request runs on a background thread, and the outcome goes to the view on the UI thread.
 * The request map holds the endpoint path, the user id and the search key. Each of the three
 * outcomes ends in one view call that uses the same path and trailing arguments: a null model
 * result, a present msg.obj, or a missing payload.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.main.MainCustomerMajorListModel
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainCustomerMajorListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 *@描述: 首页客户人员列表
 */
class PresenterSaleMainCustomerMajorListImpl(
        val _view:ViewMainCustomerMajorListInterface
):PresenterMainCustomerMajorListInterface{

    /**
     * A null search key is sent as an empty name instead of being left out, so the request map
     * always has all three keys.
     */
    override fun _get_main_customer_major_list(_search_key: String?) {
        doAsync {
            val mbi = get_model_sale_base()
            // The user id falls back to "0" when there is no app context or no stored id.
            val mmcmlm: MainCustomerMajorListModel = mbi._get_base_object(
                    mapOf("_interface_name" to "/api/sale/selectUserList",
                            "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                            "name" to (_search_key ?: "")),
                    arrayOf(),
                    MainCustomerMajorListModel()
            ) as MainCustomerMajorListModel? ?: run {
                // A null result from the model layer is reported as a failed request with an empty
                // list.
                uiThread {
                    _view._get_main_customer_major_list(false, "/api/sale/selectUserList", arrayListOf(), "请求失败", 1, true, null)
                }
                // This stops the block, so the payload check below never runs on a null model.
                return@doAsync
            }
            if (mmcmlm.msg?.obj != null) {
                uiThread {
                    _view._get_main_customer_major_list(
                            true,
                            "/api/sale/selectUserList",
                            mmcmlm.msg.obj ?: arrayListOf(),
                            "请求成功",
                            1,
                            true,
                            null
                    )
                }
            } else {
                // The model exists but msg or its obj is null, so the view gets an empty list and
                // a message that differs from the failure text.
                uiThread {
                    _view._get_main_customer_major_list(false, "/api/sale/selectUserList", arrayListOf(), "数据为空", 1, true, null)
                }
            }
        }
    }

}
