/*
 * Declares the one call that starts loading the work-time things list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.thing

public interface PresenterWorkTimeThingsListInterface {

    public fun _get_work_time_things_list()
}
