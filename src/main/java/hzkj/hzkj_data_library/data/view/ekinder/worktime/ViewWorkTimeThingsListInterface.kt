/*
 * Declares one callback returning attendance-matter rows with status, error text and optional
 * paging values.
 */
package hzkj.hzkj_data_library.data.view.ekinder.worktime

import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeTypeListModel

/**考勤事务列表的数据回调**/
interface ViewWorkTimeThingsListInterface {

    /**
     * Rows come from WorkTimeTypeListModel's LeaveCauseListModel.
     */
    fun _get_work_time_things_list(_result: Boolean, _interface_name: String, _model: ArrayList<WorkTimeTypeListModel.MsgModel.ObjModel.LeaveCauseListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
