/*
 * Declares the two schedule operations that a presenter offers to its caller. Neither returns a
 * value, because the implementation reports results through the view.
 */
package hzkj.hzkj_data_library.data.presenter.sale.schedule.result

interface PresenterSaleScheduleResultInterface {

    fun _insert_schedule_info(
        _customer_id: String?,
        _customer_name: String?,
        _content: String?,
        _remind_date: String?,
        _remind: String?,
        _schedule_date: String?,
        _user_ids: String?
    )

    /**
     * This takes the same fields as insert plus the schedule id and the activity id of the entry
     * to change.
     */
    fun _update_schedule_info(
        _schedule_id: String?,
        _act_id: String?,
        _customer_name: String?,
        _customer_id: String?,
        _content: String?,
        _remind_date: String?,
        _remind: String?,
        _schedule_date: String?,
        _user_ids: String?
    )

}
