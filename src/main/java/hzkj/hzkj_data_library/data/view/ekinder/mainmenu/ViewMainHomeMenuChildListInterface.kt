/*
 * Declares a callback that delivers HomeMenuChildListModel.MsgModel.ObjModel items, taken from the
 * home entity package, to its implementer.
 */
package hzkj.hzkj_data_library.data.view.ekinder.mainmenu

import hzkj.hzkj_data_library.data.entity.ekinder.home.HomeMenuChildListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewMainHomeMenuChildListInterface {
    /**
     * The list and the extras map may both be null, but _error is a non-null String that the
     * caller must always supply.
     */
    fun _get_main_home_menu_child_list(_result: Boolean, _interface_name: String,
                                       _model: ArrayList<HomeMenuChildListModel.MsgModel.ObjModel>?,
                                       _error: String, _page: Int?, _refresh: Boolean?,
                                       _other: HashMap<String, Any?>?)
}
