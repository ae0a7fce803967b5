/*
 * Declares one callback that delivers DisinfectAreaRecordListModel.ObjModel.ListModel items, which
 * are the entries nested under ObjModel.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaRecordListModel

interface ViewDisinfectAreaRecordListInterface {
    /**
     * Only the three trailing arguments are nullable, and _other's values may be null as well.
     */
    fun _get_disinfect_area_record_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectAreaRecordListModel.ObjModel.ListModel>, _error: String,
                                 _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
