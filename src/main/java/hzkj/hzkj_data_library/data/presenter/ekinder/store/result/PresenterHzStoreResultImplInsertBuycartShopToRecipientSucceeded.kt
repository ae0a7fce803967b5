/*
 * Passes the id of the new pick application to the view under the key _param_result_id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

/**
 * Main thread callback that passes the id of the created pick application to the view.
 */
internal class PresenterHzStoreResultImplInsertBuycartShopToRecipientSucceeded(
    private val outer: PresenterHzStoreResultImplInsertBuycartShopToRecipient,
    private val result: Any?):Function1<PresenterHzStoreResultImpl,Unit> {

    override fun invoke(target: PresenterHzStoreResultImpl) {
        val interface_name = "/api/storage/addPickAppFromCardAjax"
        // Stays empty when obj is null. For obj 15.0 the chain gives "15.0", then 15.0, then 15,
        // and finally "15".
        val param = HashMap<String, Any>()
        // obj holds the new record id as a decimal number
        (result as ResultModel).msg.obj?.toString()?.toDouble()?.toInt()?.toString()?.let { param["_param_result_id"] = it }
        // Success is reported with the fixed success text and the map, which may hold the id.
        outer.presenter._view._get_base_result(true,
            interface_name,"请求成功",param)
    }
}
