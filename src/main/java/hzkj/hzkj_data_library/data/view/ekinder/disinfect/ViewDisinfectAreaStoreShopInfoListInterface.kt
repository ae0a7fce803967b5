/*
 * Declares one callback that delivers a list of
 * DisinfectAreaStoreShopInfoListModel.ObjModel.ListModel items, plus optional _page, _refresh and
 * _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaStoreShopInfoListModel

interface ViewDisinfectAreaStoreShopInfoListInterface {
    /**
     * Its name differs from the store shop list callback, so one class can implement both even
     * though their parameters look alike.
     */
    fun _get_disinfect_area_store_shop_info_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectAreaStoreShopInfoListModel.ObjModel.ListModel>, _error: String,
                                         _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
