/*
 * Declares the presenter request for attendance figures of one organisation on one date.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.department

interface PresenterAttenceDepartmentNumberInfoInterface {
    fun _get_attence_department_number_info(
            _param_date: String,
            _param_org_id: String,
    )
}
