/*
 * Presenter contract with a single call that requests the store shop area list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shoparea

interface PresenterStoreShopAreaListInterface {
    fun _get_store_shop_area_list()
}
