/*
 * Callback for frequently used readtape advice, whose ObjModel sits directly under
 * ReadtapeOftenAdviceListModel with no MsgModel level.
 */
package hzkj.hzkj_data_library.data.view.ekinder.readtape

import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeOftenAdviceListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewReadtapeOftenAdviceListInterface {
    /**
     * Values in the extras map are typed Any, so each read needs a cast.
     */
    fun _get_readtape_often_advice_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ReadtapeOftenAdviceListModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
