/*
 * Fetches the purchase process types for one type code on a background thread through the purchase
 * model. It then reports exactly one outcome to the view on the UI thread: a failed request, empty
 * data, or the list itself. Every callback carries the interface path "/api/purchase/processList"
 * as its second argument. On any failure the view gets a new empty ArrayList rather than null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.purchase.type

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_purchase_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseTypeListModel
import hzkj.hzkj_data_library.data.model.ekinder.purchase.ModelPurchaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.purchase.ViewPurchaseTypeListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzPurchaseTypeListImpl(val _view: ViewPurchaseTypeListInterface): PresenterPurchaseTypeListInterface
{
    // _type goes into the request unchanged as the "type" parameter. Branch and user ids are read
    // at call time, not stored.
    override fun _get_purchase_type_list(
            _type: Int
    ) {
        doAsync {
            //构建数据来源
            val _model: ModelPurchaseInterface =
                    get_model_purchase_hz()
            // When the app context or an id is null, the branch or user id falls back to "0". The
            // second argument is always an empty array.
            val result = _model._get_purchase_type_list(
                mapOf(
                    "_interface_name" to "/api/purchase/processList",
                    "type" to _type,
                    "branch_id" to (get_app_context()?.get_branch_id()?:"0"),
                    "user_id" to (get_app_context()?.get_user_id()?:"0")
                )
                , arrayOf()
            )
            // A null result counts as a failed request and is reported with "请求失败".
            if (result == null)
                uiThread {
                    _view._get_purchase_type_list(
                        false
                        ,"/api/purchase/processList"
                        ,ArrayList()
                        ,"请求失败"
                        ,1
                        ,true
                        ,null
                    )
                }
            else
            {
                // This assumes the model returns a PurchaseTypeListModel. Any other type makes the
                // cast throw inside the background block.
                result as PurchaseTypeListModel
                // Success needs a non-empty obj list. A missing msg, a missing list or zero items
                // all go to the "数据为空" branch.
                if (result.msg != null &&
                    result.msg.obj != null &&
                    result.msg.obj != null &&
                    result.msg.obj != null &&
                    result.msg.obj.size > 0)
                    uiThread {
                        _view._get_purchase_type_list(
                            true
                            ,"/api/purchase/processList"
                            ,result.msg.obj
                            ,"请求成功"
                            ,1
                            ,true
                            ,null
                        )
                    }
                else
                    uiThread {
                        _view._get_purchase_type_list(
                            false
                            ,"/api/purchase/processList"
                            ,ArrayList()
                            ,"数据为空"
                            ,1
                            ,true
                            ,null
                        )
                    }
            }
        }
    }
}
