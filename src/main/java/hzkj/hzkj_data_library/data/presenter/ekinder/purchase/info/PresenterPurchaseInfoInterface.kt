package hzkj.hzkj_data_library.data.presenter.ekinder.purchase.info

/**
 * 采购信息 控制器
 */
interface PresenterPurchaseInfoInterface {

    /**
     * 获取 采购信息
     */
    fun _get_purchase_info(_join_kinder_id: Int)

}
