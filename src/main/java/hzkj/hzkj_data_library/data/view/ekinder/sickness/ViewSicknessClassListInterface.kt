/*
 * Callback with the same shape as the child sickness callback but with SicknessClassListModel
 * elements, plus paging fields.
 */
package hzkj.hzkj_data_library.data.view.ekinder.sickness

import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessClassListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewSicknessClassListInterface {
    /**
     * A read-only List must be copied into an ArrayList before it can be passed as _model.
     */
    fun _get_sickness_class_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<SicknessClassListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
