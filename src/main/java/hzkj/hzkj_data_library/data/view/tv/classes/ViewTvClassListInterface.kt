/*
 * Declares one callback for a tv class list result: success flag, interface name, a non-null list,
 * error text, and nullable paging and extra arguments.
 */
package hzkj.hzkj_data_library.data.view.tv.classes

import hzkj.hzkj_data_library.data.entity.tv.TvClassListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTvClassListInterface {
    fun _get_tv_class_list(_result : Boolean, _interface_name : String, _model : ArrayList<TvClassListModel.MsgModel.ObjModel>, _error : String, _page : Int?, _refresh : Boolean?, _other : HashMap<String,Any?>?)

}
