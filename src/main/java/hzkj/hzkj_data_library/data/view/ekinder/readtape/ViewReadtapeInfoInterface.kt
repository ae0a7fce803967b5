/*
 * Callback for one readtape-info object, shaped like the list callbacks with a page number, a
 * refresh flag and an extras map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.readtape

import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeInfoModel

import java.util.HashMap

interface ViewReadtapeInfoInterface {
    /**
     * _result is the only non-null argument, and all the others may arrive as null.
     */
    fun _get_readtape_info(
        _result: Boolean,
        _interface_name: String?,
        _model: ReadtapeInfoModel.MsgModel.ObjModel?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
