package hzkj.hzkj_data_library.data.view.ekinder.notes

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesDomainListModel

/**
 * 笔记本领取中 学生主页 切换组件内容
 */
interface ViewNotesDomainListInterface {

    /**
     * 获取 笔记本领取 学校列表
     */
    fun _get_notes_domain_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<NotesDomainListModel.MsgModel.ObjModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
