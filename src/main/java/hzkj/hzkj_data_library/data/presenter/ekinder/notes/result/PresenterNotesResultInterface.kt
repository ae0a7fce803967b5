/*
 * Declares the presenter's two note operations: saving a note's fields and deleting one by id.
 * Neither returns a value.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.notes.result

interface PresenterNotesResultInterface {
    //添加笔记信息
    fun _insert_notes_info(_note_id: String, _note_object: String, _domain_array: String,
                           _voice_array_1: String, _voice_array_2: String, _pic_1: String, _pic_2: String)
    //删除笔记信息
    fun _delete_notes_info(_note_id: String)
}
