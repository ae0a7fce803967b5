/*
 * Declares one callback that delivers a list of DisinfectAreaStoreShopListModel.ObjModel.ListModel
 * items, plus optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaStoreShopListModel

interface ViewDisinfectAreaStoreShopListInterface {
    /**
     * The list is non-null, while the trailing arguments and the map's values may be null.
     */
    fun _get_disinfect_area_store_shop_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectAreaStoreShopListModel.ObjModel.ListModel>, _error: String,
                                         _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
