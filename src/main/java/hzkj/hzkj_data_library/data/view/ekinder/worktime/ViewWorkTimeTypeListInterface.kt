/*
 * Declares one callback returning attendance-type rows with status, error text and optional paging
 * values.
 */
package hzkj.hzkj_data_library.data.view.ekinder.worktime

import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeTypeListModel

/**考勤类型列表的数据回调**/
interface ViewWorkTimeTypeListInterface {

    /**
     * Rows are ProcessListModel items from WorkTimeTypeListModel.
     */
    fun _get_work_time_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<WorkTimeTypeListModel.MsgModel.ObjModel.ProcessListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
