/*
 * Declares one callback that delivers DisinfectScanFinishListModel.ObjModel.ListModel items, which
 * are the entries nested under ObjModel.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectScanFinishListModel

interface ViewDisinfectScanFinishListInterface {
    /**
     * The list and _error are non-null, while the three trailing arguments may be null.
     */
    fun _get_disinfect_scan_finish_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectScanFinishListModel.ObjModel.ListModel>, _error: String,
                                 _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
