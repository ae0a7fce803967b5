/*
 * Declares a callback that delivers a single nullable HomeMoreMenuListModel.MsgModel.ObjModel
 * rather than a list.
 */
package hzkj.hzkj_data_library.data.view.ekinder.mainmenu

import hzkj.hzkj_data_library.data.entity.ekinder.home.HomeMoreMenuListModel

import java.util.HashMap

interface ViewMainMoreMenuListInterface {
    /**
     * _model may be null while _error must be a non-null String, so the two must be read
     * separately.
     */
    fun _get_main_more_menu_list(_result: Boolean, _interface_name: String,
                                 _model: HomeMoreMenuListModel.MsgModel.ObjModel?,
                                 _error: String, _page: Int?, _refresh: Boolean?,
                                 _other: HashMap<String, Any?>?)
}
