/*
 * Declares one callback that delivers a list of DisinfectMonthListModel.ObjModel items, plus
 * optional _page, _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectMonthListModel

interface ViewDisinfectMonthListInterface {
    /**
     * Its parameter layout matches the week list callback; only the method name and the element
     * type differ.
     */
    fun _get_disinfect_month_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectMonthListModel.ObjModel>, _error: String,
                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
