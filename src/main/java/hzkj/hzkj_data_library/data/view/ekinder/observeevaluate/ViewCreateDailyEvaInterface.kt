/*
 * Callback that receives one result: a success flag, the interface name, a nullable ObjModel and a
 * nullable error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.observeevaluate

import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.ObserveEvaListModel

interface ViewCreateDailyEvaInterface {

    /**
     * 获取意向观察评价详情
     */
    fun _get_create_daily_observe_eva_info(
        _result: Boolean,
        _interface_name: String?,
        _model: ObserveEvaListModel.MsgModel.ObjModel?,
        _error: String?
    )
}
