/*
 * Declares a callback that delivers two separate nullable lists of
 * MainUserMenuListModel.MsgModel.ObjModel.ListModel entries, one as _model_show and one as
 * _model_hide.
 */
package hzkj.hzkj_data_library.data.view.ekinder.mainmenu

import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainUserMenuListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewMainUserMenuListInterface {
    /**
     * Either list may be null on its own, so an implementer must check both, and the two share one
     * element type.
     */
    fun _get_main_user_menu_list(_result: Boolean, _interface_name: String,
                                 _model_show: ArrayList<MainUserMenuListModel.MsgModel.ObjModel.ListModel>?,
                                 _model_hide: ArrayList<MainUserMenuListModel.MsgModel.ObjModel.ListModel>?,
                                 _error: String, _page: Int?, _refresh: Boolean?,
                                 _other: HashMap<String, Any?>?)
}
