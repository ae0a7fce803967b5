/*
 * Declares the presenter call that requests teachers, filtered by an optional search key.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.notes.list

interface PresenterNotesTeacherListInterface {

    fun _get_notes_teacher_list(_search_key: String?)

}
