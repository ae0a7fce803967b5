/*
 * Callback delivering readtape recoder entries as an ArrayList of ObjModel, along with a page
 * number, a refresh flag and an extras map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.readtape

import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeRecoderListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewReadtapeRecoderListInterface {
    /**
     * A read-only List must be copied into an ArrayList before it can be passed as _model.
     */
    fun _get_readtape_recoder_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ReadtapeRecoderListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
