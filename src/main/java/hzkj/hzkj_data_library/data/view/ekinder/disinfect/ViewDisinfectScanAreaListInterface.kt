/*
 * Declares one callback that delivers a list of DisinfectScanAreaOldListModel.ObjModel items, plus
 * optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectScanAreaOldListModel

interface ViewDisinfectScanAreaListInterface {
    /**
     * It shares its method name with ViewDisinfectScanAreaNewListInterface, and after generic
     * erasure both methods take an ArrayList, so one class cannot implement both interfaces.
     */
    fun _get_disinfect_scan_area_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectScanAreaOldListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
