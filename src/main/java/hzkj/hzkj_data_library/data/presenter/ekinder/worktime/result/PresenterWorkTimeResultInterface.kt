/*
 * Declares four work-time operations: insert from a type id and JSON string, update from nullable
 * JSON, delete by numeric id, and auditing a task by id with an object string.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.result

public interface PresenterWorkTimeResultInterface {

    public fun _insert_work_time_info(_work_time_type_id: String, _work_time_json_object_string: String)

    public fun _update_work_time_info(_work_time_info_json_object: String?)

    public fun _delete_work_time_info(_work_time_id: Int)

    public fun _auditing_work_time_info(_work_time_task_id: Int, _work_time_task_obj: String)
}
