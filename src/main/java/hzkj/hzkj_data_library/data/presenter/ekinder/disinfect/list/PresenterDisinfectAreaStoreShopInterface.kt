/*
 * Declares paged supply requests within _wh_id. Both share the same filters and a nullable
 * _search_key, but only load takes a page number.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectAreaStoreShopInterface {
    /**
     * 获取消毒区域门店用品列表-刷新
     */
    fun _get_disinfect_area_store_shop_list_refresh(_wh_id: String, _search_key: String?, _is_none: String, _type_id: String, _order_by: String)

    /**
     * 获取消毒区域门店用品列表-加载
     */
    fun _get_disinfect_area_store_shop_list_load(_wh_id: String, _search_key: String?, _is_none: String, _type_id: String, _order_by: String, _page: Int)
}
