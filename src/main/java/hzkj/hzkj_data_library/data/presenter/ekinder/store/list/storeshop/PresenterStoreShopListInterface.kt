/*
 * Declares the list requests a store-goods screen can make of its presenter: the plain goods list,
 * goods to add for an order, and recipient goods to add for an order. Each kind has a load method
 * that takes a page number and a refresh method that does not, and every filter argument is a
 * nullable string.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.storeshop

/**
 * Every method returns Unit, so results reach the caller only through what the implementation
 * reports back; in PresenterHzStoreShopListImpl that is the view callback _get_shop_list.
 */
interface PresenterStoreShopListInterface {
    /**
     * 获取商城列表 - 上拉
     */
    fun _get_shop_list_load(_search_key: String?,
                            _store_id: String?,
                            _type_id: String?,
                            _order_by: String?,
                            _page: Int
    )
    /**
     * 获取商城列表 - 下拉
     */
    fun _get_shop_list_refresh(_search_key: String?,
                              _store_id: String?,
                              _type_id: String?,
                              _order_by: String?
    )
    /**
     * 获取商品列表 - 待添加 - 上拉
     */
    fun _get_shop_add_list_load(_param_order_id: String?,
                                _search_key: String?,
                                _store_id: String?,
                                _type_id: String?,
                                _order_by: String?,
                                _page: Int
    )
    /**
     * 获取商品列表 - 待添加 - 下拉
     */
    fun _get_shop_add_list_refresh(_param_order_id: String?,
                               _search_key: String?,
                               _store_id: String?,
                               _type_id: String?,
                               _order_by: String?)
    /**
     * 获取商品列表 - 待添加 - 上拉
     */
    fun _get_shop_recipient_add_list_load(_param_order_id: String?,
                                _search_key: String?,
                                _store_id: String?,
                                _type_id: String?,
                                _order_by: String?,
                                _page: Int
    )
    /**
     * 获取商品列表 - 待添加 - 下拉
     */
    fun _get_shop_recipient_add_list_refresh(_param_order_id: String?,
                                   _search_key: String?,
                                   _store_id: String?,
                                   _type_id: String?,
                                   _order_by: String?)
}
