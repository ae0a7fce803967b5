/*
 * Declares a single callback that passes a nullable list of HomeMenuListModel.MsgModel.ObjModel
 * items plus flag, name, error and paging arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.mainmenu

import hzkj.hzkj_data_library.data.entity.ekinder.home.HomeMenuListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewMainHomeMenuListInterface {
    /**
     * An implementer must null-check _model before iterating, whereas _error is never null.
     */
    fun _get_main_home_menu_list(_result: Boolean, _interface_name: String,
                                 _model: ArrayList<HomeMenuListModel.MsgModel.ObjModel>?,
                                 _error: String, _page: Int?, _refresh: Boolean?,
                                 _other: HashMap<String, Any?>?)
}
