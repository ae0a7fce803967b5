/*
 * Declares one request taking a class id, a day number and a search key, each nullable.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

interface PresenterSicknessChildListInterface {

    fun _get_sickness_child_list(
         _class_id: String?,
         _day_no: String?,
         _search_key: String?
    )
}
