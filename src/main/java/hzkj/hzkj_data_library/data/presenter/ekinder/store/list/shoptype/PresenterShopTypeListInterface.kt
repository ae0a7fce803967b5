/*
 * Declares the one call that starts loading shop categories.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shoptype

interface PresenterShopTypeListInterface {
    //获取店铺分类
    fun _get_shop_type_list()
}
