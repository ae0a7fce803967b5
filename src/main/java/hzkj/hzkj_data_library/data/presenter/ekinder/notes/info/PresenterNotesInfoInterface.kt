/*
 * Contract for asking a presenter to load one note's detail by id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.notes.info

interface PresenterNotesInfoInterface {
    fun _get_notes_info(_id:String)
}
