package hzkj.hzkj_data_library.data.view.ekinder.observeevaluate

import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeClassListModel

/**
 * 意向观察评价 班级列表
 */
interface ViewClassesListInterface {

    /**
     * 获取班级列表
     */
    fun _get_classes_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<GradeClassListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
