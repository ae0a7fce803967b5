/*
 * Callback for a single readtape count object that still carries the paging trio: a page number, a
 * refresh flag and an extras map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.readtape

import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeCountModel

import java.util.HashMap

interface ViewReadtapeCountInterface {
    /**
     * Only a HashMap is accepted for _other, not a general Map.
     */
    fun _get_readtape_count(
        _result: Boolean,
        _interface_name: String?,
        _model: ReadtapeCountModel.MsgModel.ObjModel?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
