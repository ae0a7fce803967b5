/*
 * Declares the call that requests the shift attendance list for a given date.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.shift

interface PresenterAttenceShiftListInterface {
    fun _get_attence_shift_list(_param_date: String)
}
