/*
 * Callback delivering readtape advice entries as an ArrayList of ObjModel, along with a page
 * number, a refresh flag and an extras map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.readtape

import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeAdviceListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewReadtapeAdviceListInterface {
    /**
     * Both a null list and an empty list are allowed, so implementations must handle each case.
     */
    fun _get_readtape_advice_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ReadtapeAdviceListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
