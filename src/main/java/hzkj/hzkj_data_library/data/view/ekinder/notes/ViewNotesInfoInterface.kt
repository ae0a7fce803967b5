package hzkj.hzkj_data_library.data.view.ekinder.notes

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesInfoModel

/**
 * 笔记本领取中 老师接口
 */
interface ViewNotesInfoInterface {
    /**
     * 获取 笔记本详情
     */
    fun _get_notes_info(
        _result: Boolean,
        _interface_name: String,
        _model: NotesInfoModel.MsgModel.ObjModel?,
        _error: String?
    )
}
