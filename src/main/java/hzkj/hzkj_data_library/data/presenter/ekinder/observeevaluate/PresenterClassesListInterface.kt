/*
 * Declares the presenter call that loads the class list for one term.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate

interface PresenterClassesListInterface {
    fun _get_classses_list(_term_id: String)
}
