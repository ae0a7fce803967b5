/*
 * Declares the request for supply details filtered by _wh_id, _goods_id and _way.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectAreaStoreShopInfoListInterface {
    /**
     * 获取消毒区域门店用品详情列表
     */
    fun _get_disinfect_area_store_shop_info_list(_wh_id: String, _goods_id: String, _way: String)
}
