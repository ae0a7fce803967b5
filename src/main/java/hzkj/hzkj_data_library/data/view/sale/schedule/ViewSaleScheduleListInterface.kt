/*
 * Declares one callback for a schedule list result: success flag, interface name, a non-null list,
 * error text, and nullable page, refresh and extra map.
 */
package hzkj.hzkj_data_library.data.view.sale.schedule

import hzkj.hzkj_data_library.data.entity.sale.main.MainScheduleListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewSaleScheduleListInterface {
    fun _get_schedule_list(_result : Boolean, _interface_name : String, _model : ArrayList<MainScheduleListModel.MsgModel.ObjModel>, _error : String, _page : Int?, _refresh : Boolean?, _other : HashMap<String,Any?>?)

}
