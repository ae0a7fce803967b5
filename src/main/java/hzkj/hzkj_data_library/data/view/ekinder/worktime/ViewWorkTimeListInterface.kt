package hzkj.hzkj_data_library.data.view.ekinder.worktime

import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeListModel

/**考勤记录列表的数据回调**/
interface ViewWorkTimeListInterface {

    /**
     * _page, _refresh and the map of extra values _other are nullable.
     */
    fun _get_work_time_list(_result: Boolean, _interface_name: String, _model: ArrayList<WorkTimeListModel.MsgModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
