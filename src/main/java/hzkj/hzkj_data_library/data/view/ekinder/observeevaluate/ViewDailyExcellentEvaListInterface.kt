/*
 * Paged callback that receives a nullable list of ObserveEvaListModel ListModel items, the same
 * item type the other evaluation list callbacks use.
 */
package hzkj.hzkj_data_library.data.view.ekinder.observeevaluate

import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.ObserveEvaListModel

/**
 * Every argument except the success flag may be null.
 */
interface ViewDailyExcellentEvaListInterface {
    /**
     * 班级本月优秀评价列表
     */
    fun _get_daily_excellent_eva_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ObserveEvaListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
