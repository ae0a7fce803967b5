/*
 * Declares one call with no result, so any outcome reaches the caller some other way.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.handle.count

interface PresenterHandleCountInterface {

    fun _get_handle_list_count()
}
