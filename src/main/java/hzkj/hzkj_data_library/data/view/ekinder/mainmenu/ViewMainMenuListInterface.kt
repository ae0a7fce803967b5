/*
 * Declares a callback that hands a nullable list of MainMenuListModel.MsgModel.ObjModel items to
 * its implementer.
 */
package hzkj.hzkj_data_library.data.view.ekinder.mainmenu

import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainMenuListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewMainMenuListInterface {
    /**
     * ViewMainServerListInterface delivers this same element type under the method name
     * _get_server_menu_list.
     */
    fun _get_main_menu_list(_result: Boolean, _interface_name: String,
                            _model: ArrayList<MainMenuListModel.MsgModel.ObjModel>?,
                            _error: String, _page: Int?, _refresh: Boolean?,
                            _other: HashMap<String, Any?>?)
}
