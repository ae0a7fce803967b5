/*
 * Declares one callback that delivers a list of DisinfectScanNoneListModel.ObjModel items, plus
 * optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectScanNoneListModel

interface ViewDisinfectScanNoneListInterface {
    /**
     * _page, _refresh and _other may be null, and so may the map's values.
     */
    fun _get_disinfect_scan_none_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectScanNoneListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
