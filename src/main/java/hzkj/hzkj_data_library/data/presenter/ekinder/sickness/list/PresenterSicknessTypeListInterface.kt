/*
 * Contract implemented by PresenterHzSicknessTypeListImpl, whose request takes no arguments.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

interface PresenterSicknessTypeListInterface {

    fun _get_sickness_type_list()
}
