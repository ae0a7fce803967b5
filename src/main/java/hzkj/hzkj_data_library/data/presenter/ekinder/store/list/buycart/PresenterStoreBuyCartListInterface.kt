/*
 * Declares the request that loads the cart goods list; it takes no arguments.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.buycart

interface PresenterStoreBuyCartListInterface
{
    /**
     * 3.1 获取购物车的商品列表
     */
    fun _get_store_buycart_list()
}
