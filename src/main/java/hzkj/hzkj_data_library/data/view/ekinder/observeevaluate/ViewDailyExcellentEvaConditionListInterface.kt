/*
 * Callback that receives the condition data as one nullable ObjModel rather than a list.
 */
package hzkj.hzkj_data_library.data.view.ekinder.observeevaluate

import hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate.DailyExcellentConditionModel

/**
 * It carries a refresh flag and an extra map but no page number, unlike the paged callbacks.
 */
interface ViewDailyExcellentEvaConditionListInterface {
    /**
     * 等级条件列表
     */
    fun _get_daily_excellent_eva_condition_list(
        _result: Boolean,
        _interface_name: String?,
        _model: DailyExcellentConditionModel.MsgModel.ObjModel?,
        _error: String?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
