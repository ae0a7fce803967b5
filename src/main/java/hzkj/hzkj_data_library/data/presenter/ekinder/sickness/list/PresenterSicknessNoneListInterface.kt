/*
 * Contract implemented by PresenterHzSicknessNoneListImpl; its class id may be null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

interface PresenterSicknessNoneListInterface {

    fun _get_sickness_none_list(_class_id: String?)
}
