package hzkj.hzkj_data_library.data.view.ekinder.notes

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesTeacherListModel

/**
 * 笔记本领取中 学生 切换老师筛选框
 */
interface ViewNotesTeacherListInterface {

    /**
     * 获取 老师列表
     */
    fun _get_notes_teacher_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<NotesTeacherListModel.MsgModel.ObjModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
