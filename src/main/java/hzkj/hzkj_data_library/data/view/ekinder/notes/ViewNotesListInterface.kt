package hzkj.hzkj_data_library.data.view.ekinder.notes

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesListModel

/**
 * 笔记本领取中 学生接口
 */
interface ViewNotesListInterface {

    /**
     * 获取 笔记本列表
     */
    fun _get_notes_domain_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<NotesListModel.MsgModel.ObjModel.ListModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
