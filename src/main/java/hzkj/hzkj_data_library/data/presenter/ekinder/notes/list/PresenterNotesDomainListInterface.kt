/*
 * Declares one presenter call, with no arguments, that requests the notes domain list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.notes.list

interface PresenterNotesDomainListInterface {

    fun _get_notes_domain_list()

}
