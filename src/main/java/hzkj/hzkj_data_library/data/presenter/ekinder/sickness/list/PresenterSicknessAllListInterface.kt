/*
 * Declares one argument-free request method for an implementing presenter to load its list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

interface PresenterSicknessAllListInterface {

    fun _get_sickness_all_list()
}
