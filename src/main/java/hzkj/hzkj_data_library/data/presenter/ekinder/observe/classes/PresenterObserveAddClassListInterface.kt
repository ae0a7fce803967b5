/*
 * Declares the two term-scoped class-list requests a presenter must serve.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.classes

interface PresenterObserveAddClassListInterface {

    fun _get_observe_user_class_list(_param_term_id: String)
    fun _get_observe_all_class_list(_param_term_id: String)

}
