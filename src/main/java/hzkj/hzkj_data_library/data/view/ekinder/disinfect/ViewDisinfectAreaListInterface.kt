/*
 * Declares one callback that delivers a list of DisinfectAreaListModel.MsgModel.ObjModel items,
 * plus optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaListModel

interface ViewDisinfectAreaListInterface {
    /**
     * Because the three trailing arguments are nullable, callers can leave them out by passing
     * null.
     */
    fun _get_disinfect_area_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectAreaListModel.MsgModel.ObjModel>, _error: String,
                                 _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
