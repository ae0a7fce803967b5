/*
 * Reports to the view that cart goods were added to a lend order, along with the new record's id
 * when the server returns one.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

internal class InsertBuycartShopToLoanSucceeded(
        private val task: InsertBuycartShopToLoanTask,
        private val result: Any
) : (PresenterHzStoreResultImpl) -> Unit {

    override fun invoke(presenter: PresenterHzStoreResultImpl) {
        val vbri = task.presenter.get_view()
        // The view always gets a map here, even an empty one, whereas the failure callbacks pass
        // null.
        val param = HashMap<String, Any>()
        // obj holds the new record id as a decimal number
        (result as ResultModel).msg.obj?.toString()?.toDouble()?.toInt()?.toString()?.let { param["_param_result_id"] = it }
        vbri._get_base_result(true, "/api/storage/addLendAppFromCardAjax", "请求成功", param)
    }

}
