/*
 * Declares the request for one goods item's details, keyed by a nullable id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.info

interface PresenterStoreShopInfoInterface
{
    /**
     * 1.1 商品详细信息获取
     */
    fun _get_store_shop_info(_param_info_id:String?)
}
