/*
 * Contract for starting the asynchronous area list fetch.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.loanarea

interface PresenterStoreAddAreaListInterface {
    fun _get_store_add_area_list()
}
