/*
 * Declares the one call that starts loading the work-time type list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.type

public interface PresenterWorkTimeTypeListInterface {

    public fun _get_work_time_type_list()
}
