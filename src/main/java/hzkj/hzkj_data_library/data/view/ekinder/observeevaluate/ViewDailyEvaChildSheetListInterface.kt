package hzkj.hzkj_data_library.data.view.ekinder.observeevaluate

import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeClassChildListModel

/**
 * 意向课程评价儿童列表
 */
interface ViewDailyEvaChildSheetListInterface {
    /**
     * 获取班级儿童
     */
    fun _get_daily_eva_child_sheet_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<GradeClassChildListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
