/*
 * Declares the single call that starts loading the interaction hint info.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.interact.info

interface PresenterEstimateInteractHintInfoInterface {

    fun _get_interact_hint_info()

}
