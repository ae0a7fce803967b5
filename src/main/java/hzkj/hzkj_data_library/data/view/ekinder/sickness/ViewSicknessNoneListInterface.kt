/*
 * Callback for SicknessNoneListModel rows, with the same parameter order and nullability as the
 * other sickness list callbacks.
 */
package hzkj.hzkj_data_library.data.view.ekinder.sickness

import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessNoneListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewSicknessNoneListInterface {
    /**
     * Only a HashMap is accepted for _other, so any other Map type must be converted first.
     */
    fun _get_sickness_none_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<SicknessNoneListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
