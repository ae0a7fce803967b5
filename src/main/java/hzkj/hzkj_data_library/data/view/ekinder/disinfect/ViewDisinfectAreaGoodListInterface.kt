/*
 * Declares one callback that delivers DisinfectAreaGoodListModel.ObjModel items, taken directly
 * from ObjModel with no MsgModel level.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaGoodListModel

interface ViewDisinfectAreaGoodListInterface {
    /**
     * _page, _refresh and _other may be null, and so may the map's values.
     */
    fun _get_disinfect_area_good_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectAreaGoodListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
