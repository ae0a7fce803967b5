/*
 * Declares a callback that passes a nullable list of HomeViewPagerListModel.MsgModel.ObjModel
 * items to its implementer.
 */
package hzkj.hzkj_data_library.data.view.ekinder.mainmenu

import hzkj.hzkj_data_library.data.entity.ekinder.home.HomeViewPagerListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewMainViewPagerListInterface {
    /**
     * _error is a non-null String, while the list and every argument after _error may be null.
     */
    fun _get_main_view_pager_list(_result: Boolean, _interface_name: String,
                                  _model: ArrayList<HomeViewPagerListModel.MsgModel.ObjModel>?,
                                  _error: String, _page: Int?, _refresh: Boolean?,
                                  _other: HashMap<String, Any?>?)
}
