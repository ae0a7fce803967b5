/*
 * Contract for fetching the person list for a purpose string.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.loanperson

interface PresenterStoreAddPersonListInterface {
    fun _get_store_add_person_list(_param_type: String)
}
