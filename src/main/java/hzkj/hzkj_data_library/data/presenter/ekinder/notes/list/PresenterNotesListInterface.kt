/*
 * Declares two notes-list presenter calls that take the same four filters: one refreshes the list,
 * and the other loads a given page.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.notes.list

interface PresenterNotesListInterface {

    fun _get_notes_list_refresh(
            _field_id:String?,
            _grade:String?,
            _scope:String?,
            _search_key:String?
    )

    fun _get_notes_list_load(
            _field_id:String?,
            _grade:String?,
            _scope:String?,
            _search_key:String?,
            _page:Int
    )


}
