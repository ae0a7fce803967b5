/*
 * Declares one callback that delivers DisinfectManageMoreListModel.ObjModel items, an element type
 * separate from the one the manage list callback uses.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectManageMoreListModel

interface ViewDisinfectManageMoreListInterface {
    /**
     * _page, _refresh and _other are nullable, so callers can leave them out.
     */
    fun _get_disinfect_manage_more_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectManageMoreListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
