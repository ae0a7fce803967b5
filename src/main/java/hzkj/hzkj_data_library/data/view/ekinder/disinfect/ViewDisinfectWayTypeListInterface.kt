/*
 * Declares one callback that delivers a list of DisinfectWayTypeListModel.ObjModel items, plus
 * optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectWayTypeListModel

interface ViewDisinfectWayTypeListInterface {
    /**
     * Here _error is a non-null String, unlike in the chat face, chat room and chip callbacks.
     */
    fun _get_disinfect_way_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectWayTypeListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
