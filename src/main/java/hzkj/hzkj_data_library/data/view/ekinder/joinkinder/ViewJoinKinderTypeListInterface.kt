package hzkj.hzkj_data_library.data.view.ekinder.joinkinder

import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderTypeListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewJoinKinderTypeListInterface {
    /**
     * Items are ObjModel entries directly. _page and _refresh are nullable, and _other must not be
     * null.
     */
    fun _get_join_kinder_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<JoinKinderTypeListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>)
}
