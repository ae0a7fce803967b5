/*
 * Declares one callback that delivers a list of DisinfectFileListModel.ObjModel items, plus
 * optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectFileListModel

interface ViewDisinfectFileListInterface {
    /**
     * _error is non-null, while the three trailing arguments are nullable.
     */
    fun _get_disinfect_file_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectFileListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
