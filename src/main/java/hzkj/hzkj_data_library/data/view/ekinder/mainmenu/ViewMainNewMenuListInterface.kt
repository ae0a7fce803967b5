/*
 * Declares a callback that passes a nullable list of MainNewMenuListModel.MsgModel.ObjModel items
 * to its implementer.
 */
package hzkj.hzkj_data_library.data.view.ekinder.mainmenu

import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainNewMenuListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewMainNewMenuListInterface {
    /**
     * The name and parameters match ViewMainMenuListInterface apart from the list's element type,
     * so both erase to the same JVM signature and one class cannot implement both.
     */
    fun _get_main_menu_list(_result: Boolean, _interface_name: String,
                            _model: ArrayList<MainNewMenuListModel.MsgModel.ObjModel>?,
                            _error: String, _page: Int?, _refresh: Boolean?,
                            _other: HashMap<String, Any?>?)
}
