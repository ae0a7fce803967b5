/*
 * Declares one callback that delivers DisinfectScanAreaListModel.ObjModel items, reusing the
 * method name of ViewDisinfectScanAreaListInterface.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectScanAreaListModel

interface ViewDisinfectScanAreaNewListInterface {
    /**
     * Because both methods erase to the same JVM signature, a single class cannot implement this
     * interface and that one together.
     */
    fun _get_disinfect_scan_area_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectScanAreaListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
