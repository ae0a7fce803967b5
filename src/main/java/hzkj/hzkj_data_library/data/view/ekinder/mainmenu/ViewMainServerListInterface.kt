/*
 * Declares a callback that delivers a nullable list of MainMenuListModel.MsgModel.ObjModel items
 * under the name _get_server_menu_list.
 */
package hzkj.hzkj_data_library.data.view.ekinder.mainmenu

import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainMenuListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewMainServerListInterface {
    /**
     * The element type is the one ViewMainMenuListInterface passes, so the same item-handling code
     * works with either callback.
     */
    fun _get_server_menu_list(_result: Boolean, _interface_name: String,
                              _model: ArrayList<MainMenuListModel.MsgModel.ObjModel>?,
                              _error: String, _page: Int?, _refresh: Boolean?,
                              _other: HashMap<String, Any?>?)
}
