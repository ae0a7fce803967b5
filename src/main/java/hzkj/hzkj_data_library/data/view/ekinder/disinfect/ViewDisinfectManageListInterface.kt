/*
 * Declares one callback that delivers a list of DisinfectManageListModel.ObjModel items, plus
 * optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectManageListModel

interface ViewDisinfectManageListInterface {
    /**
     * The map's values are typed Any?, so each read needs a null check or a cast.
     */
    fun _get_disinfect_manage_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectManageListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
