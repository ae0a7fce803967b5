/*
 * Callback delivering per-child sickness entries as an ArrayList of ObjModel, along with a page
 * number, a refresh flag and an extras map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.sickness

import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessChildListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewSicknessChildListInterface {
    /**
     * Values in _other are typed Any, so implementations must cast whatever they read from it.
     */
    fun _get_sickness_child_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<SicknessChildListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
