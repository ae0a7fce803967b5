/*
 * Declares a callback that delivers a nullable list of
 * MainChatRecentPersonListModel.MsgModel.ObjModel.ListModel entries, the nested ListModel level
 * rather than ObjModel.
 */
package hzkj.hzkj_data_library.data.view.ekinder.mainmenu

import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainChatRecentPersonListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewMainRecentPersonListInterface {
    /**
     * The _page and _refresh arguments are nullable, so an implementer cannot assume paging data
     * comes with each call.
     */
    fun _get_main_recent_person_list(_result: Boolean, _interface_name: String,
                                     _model: ArrayList<MainChatRecentPersonListModel.MsgModel.ObjModel.ListModel>?,
                                     _error: String, _page: Int?, _refresh: Boolean?,
                                     _other: HashMap<String, Any?>?)
}
