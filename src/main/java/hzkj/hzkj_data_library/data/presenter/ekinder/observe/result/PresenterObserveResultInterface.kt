/*
 * Declares the single call for submitting an observation record as JSON.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.result

interface PresenterObserveResultInterface {
    fun _insert_observe_info(_param_observe_info_json:String)
}
