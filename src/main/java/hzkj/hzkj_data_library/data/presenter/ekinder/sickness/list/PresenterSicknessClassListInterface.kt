/*
 * Declares one argument-free request method for a presenter that loads a class list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

interface PresenterSicknessClassListInterface {

    fun _get_sickness_class_list()
}
