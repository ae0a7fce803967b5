/*
 * Presenter contract for requesting one observation case by its id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.info

interface PresenterObserveInfoInterface {
    fun _get_observe_info(_observe_id:String)
}
