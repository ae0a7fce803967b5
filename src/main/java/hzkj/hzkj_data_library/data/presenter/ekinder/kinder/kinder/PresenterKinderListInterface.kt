/*
 * Shared contract through which a caller requests a kindergarten list, optionally filtered by
 * name.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.kinder.kinder

interface PresenterKinderListInterface {

    fun _get_kinder_list(_param_search_key: String?)
}
