/*
 * Declares the call that loads purchase process types for a type code.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.purchase.type

interface PresenterPurchaseTypeListInterface
{
    /**
     * 获取采购流程类型列表
     */
    fun _get_purchase_type_list(_type: Int)
}
