package hzkj.hzkj_data_library.data.view.ekinder.worktime

import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeHandleListModel

/**考勤审核列表的数据回调**/
interface ViewWorkTimeHandleListInterface {

    /**
     * Paged list callback: _page and _refresh are nullable, and _other, when given, carries extra
     * values by string key.
     */
    fun _get_work_time_handle_list(_result: Boolean, _interface_name: String, _model: ArrayList<WorkTimeHandleListModel.MsgModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
