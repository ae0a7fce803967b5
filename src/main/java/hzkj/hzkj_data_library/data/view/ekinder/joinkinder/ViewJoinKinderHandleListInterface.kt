package hzkj.hzkj_data_library.data.view.ekinder.joinkinder

import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderHandleListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewJoinKinderHandleListInterface {
    /**
     * Items are the ListModel entries nested in ObjModel. _page, _refresh and _other may be
     * null.
     */
    fun _get_join_kinder_handle_list(_result: Boolean, _interface_name: String, _model: ArrayList<JoinKinderHandleListModel.MsgModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
