/*
 * Callback delivering schedule entries as an ArrayList of ObjModel, along with a page number, a
 * refresh flag and an extras map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.schedule

import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewScheduleListInterface {
    /**
     * Every argument except _result is nullable, so implementations must guard _page and _refresh
     * before using them.
     */
    fun _get_schedule_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<ScheduleListModel.MsgModel.ObjModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
