/*
 * Fetches one purchase record on a background thread and reports the result to the view on the UI
 * thread. Each outcome branch sends one view callback carrying a success flag, the interface name,
 * the record or null, and a status message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.purchase.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_purchase_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.purchase.ViewPurchaseInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 采购信息 控制器
 */
class PresenterHzPurchaseInfoImpl(val _view: ViewPurchaseInfoInterface) : PresenterPurchaseInfoInterface {

    override fun _get_purchase_info(_purchase_id: Int) {
        doAsync {

            val _interface_name = "/api/purchase/purchaseInfo"

            val mpi = get_model_purchase_hz()
            // If the app context or its branch id is null, the request falls back to branch "0".
            val map = mapOf(
                    "_interface_name" to _interface_name,
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "purchase_id" to _purchase_id
            )
            val model = mpi._get_purchase_info(map)
            // A null model means the request itself failed.
            if (model == null) {
                uiThread {
                    _view._get_purchase_info(false, _interface_name, null, "请求失败")
                }
            } else {
                model as PurchaseInfoModel
                // A response counts as empty when either msg or its obj is null, so the view never
                // receives a null record with success true.
                if (model.msg == null || model.msg!!.obj == null) {
                    uiThread {
                        _view._get_purchase_info(false, _interface_name, null, "数据为空")
                    }
                } else {
                    uiThread {
                        _view._get_purchase_info(true, _interface_name, model.msg!!.obj, "请求成功")
                    }
                }
            }
        }
    }

}
