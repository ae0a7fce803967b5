/*
 * Declares one callback for a tv kinder list result: success flag, interface name, a non-null
 * list, error text, and nullable paging and extra arguments.
 */
package hzkj.hzkj_data_library.data.view.tv.kinder

import hzkj.hzkj_data_library.data.entity.tv.TvKinderListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTvKinderListInterface {
    fun _get_tv_kinder_list(_result : Boolean, _interface_name : String, _model : ArrayList<TvKinderListModel.MsgModel.ObjModel>, _error : String, _page : Int?, _refresh : Boolean?, _other : HashMap<String,Any?>?)

}
