/*
 * Presenter contract for loading a goods item's storage list, for the whole store or for one area.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shopinfo

interface PresenterStoreShopInfoListInterface {
    /**
     * 获取门店的货物集合
     */
    fun _get_shop_list(_param_info_id:String?,_is_store:String?)


    /**
     * 获取门店中某区域的货物集合
     */
    fun _get_area_shop_list(_param_info_id:String?,_area_id:String?)
}
