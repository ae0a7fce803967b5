package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.data.entity.result.ResultModel

/**
 * Reports a server-side rejection of the pick-order update, passing along the server's message.
 */
class UpdateShopToRecipientInfoFailure(val outer: UpdateShopToRecipientInfoTask,
                                       val result: Any) : (PresenterHzStoreResultImpl) -> Unit {
    override fun invoke(p1: PresenterHzStoreResultImpl) {

        // Assumes result is a ResultModel; a null msg is reported with an empty message.
        outer.presenter.get_view()._get_base_result(false, "/api/storage/updatePickOrderGoodsCntAjax", (result as ResultModel).msg?.message ?: "", null)

    }
}
