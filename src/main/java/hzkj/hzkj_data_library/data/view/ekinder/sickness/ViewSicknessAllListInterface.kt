/*
 * Callback whose sickness result arrives as one ObjModel, even though paging fields are present.
 */
package hzkj.hzkj_data_library.data.view.ekinder.sickness

import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessAllListModel

import java.util.HashMap

interface ViewSicknessAllListInterface {
    /**
     * _page and _refresh are nullable boxed values, so they may be null.
     */
    fun _get_sickness_all_list(
        _result: Boolean,
        _interface_name: String?,
        _model: SicknessAllListModel.MsgModel.ObjModel?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
