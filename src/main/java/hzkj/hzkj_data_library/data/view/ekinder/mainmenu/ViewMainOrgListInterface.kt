/*
 * Declares a callback that hands a nullable list of MainChatOrgListModel.MsgModel.ObjModel items
 * to its implementer.
 */
package hzkj.hzkj_data_library.data.view.ekinder.mainmenu

import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainChatOrgListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewMainOrgListInterface {
    /**
     * As in the other main-menu callbacks, _error is non-null, while the list, page, refresh and
     * extras arguments are nullable.
     */
    fun _get_main_org_list(_result: Boolean, _interface_name: String,
                           _model: ArrayList<MainChatOrgListModel.MsgModel.ObjModel>?,
                           _error: String, _page: Int?, _refresh: Boolean?,
                           _other: HashMap<String, Any?>?)
}
