/*
 * Deletes the lent-order goods given by paramShopId through the base model's result request, then
 * reports one outcome to the presenter's view. It is a function over an AnkoAsyncContext, so the
 * request runs inside that context and every view callback is posted back with uiThread.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * paramShopId is sent unchanged as the goods_ids parameter.
 */
class  DeleteShopToLoanInfoAction(private  val presenter : PresenterHzStoreResultImpl,
                                  private val paramShopId : String) : (AnkoAsyncContext<PresenterHzStoreResultImpl>)->Unit {

    public   override  fun invoke(asyncContext: AnkoAsyncContext<PresenterHzStoreResultImpl>) {

        // If the app context is null, branch_id and user_id are both sent as "0".
        val _module_base = get_model_kinder_base()

        // 请求数据
        val result = _module_base._get_base_result(
                mapOf(
                        "_interface_name" to "/api/storage/deleteLendOrderGoodsAjax",
                        "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                        "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                        "goods_ids" to paramShopId
                )
        )

        // 检查有值
        if(result == null) {

            // 请求失败提示
            asyncContext.uiThread {
                // A null result and a null msg give the view the same false "请求失败" call, so the
                // view cannot tell them apart.
                presenter.get_view()._get_base_result(false, "/api/storage/deleteLendOrderGoodsAjax", "请求失败", null)
            }

        } else {

            // 检查数据
            result as ResultModel
            // msg is checked for null first, so the later branches can read msg.success and
            // msg.message.
            when {
                result.msg == null -> asyncContext.uiThread {
                    presenter.get_view()._get_base_result(false, "/api/storage/deleteLendOrderGoodsAjax", "请求失败", null)
                }

                result.msg.success -> asyncContext.uiThread {

                    // 返回结果

                    presenter.get_view()._get_base_result(true, "/api/storage/deleteLendOrderGoodsAjax", "请求成功", null)
                }

                else -> asyncContext.uiThread {
                    // 返回错误
                    presenter.get_view()._get_base_result(false, "/api/storage/deleteLendOrderGoodsAjax", result.msg.message, null)
                }
            }

        }

    }





}
