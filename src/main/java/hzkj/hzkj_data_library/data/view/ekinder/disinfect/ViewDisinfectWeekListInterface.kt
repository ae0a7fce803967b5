/*
 * Declares one callback that delivers a list of DisinfectWeekListModel.ObjModel items, plus
 * optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectWeekListModel

interface ViewDisinfectWeekListInterface {
    /**
     * It has the same parameter layout as the month list callback, and their distinct names let
     * one class implement both.
     */
    fun _get_disinfect_week_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectWeekListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
