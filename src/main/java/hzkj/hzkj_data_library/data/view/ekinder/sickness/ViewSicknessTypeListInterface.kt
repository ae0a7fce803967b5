/*
 * Callback delivering sickness types as an ArrayList of ObjModel, along with a page number, a
 * refresh flag and an extras map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.sickness

import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessTypeListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewSicknessTypeListInterface {
    /**
     * Every argument after _result is nullable, so a null _model must be handled separately from
     * an empty list.
     */
    fun _get_sickness_type_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<SicknessTypeListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
