/*
 * Declares one callback that delivers a list of DisinfectManageTypeListModel.ObjModel items, plus
 * optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectManageTypeListModel

interface ViewDisinfectManageTypeListInterface {
    /**
     * Implementers must handle a null _page, _refresh or _other, and null values inside the map.
     */
    fun _get_disinfect_manage_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectManageTypeListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
