/*
 * Declares one request filtered by type, class id and day number, all nullable.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

interface PresenterSicknessListInterface {

    fun _get_sickness_list(
        _type: String?, _class_id: String?,
        day_no: String?
    )
}
