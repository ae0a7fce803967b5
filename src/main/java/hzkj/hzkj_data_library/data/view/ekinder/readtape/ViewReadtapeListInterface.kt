/*
 * Callback for readtape list rows taken from the ContentPageModel level of ReadtapeListModel
 * rather than from ObjModel itself.
 */
package hzkj.hzkj_data_library.data.view.ekinder.readtape

import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewReadtapeListInterface {
    /**
     * The element type is nested four levels below ReadtapeListModel, so implementations must
     * refer to it through the full model path.
     */
    fun _get_readtape_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ReadtapeListModel.MsgModel.ObjModel.ContentPageModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
