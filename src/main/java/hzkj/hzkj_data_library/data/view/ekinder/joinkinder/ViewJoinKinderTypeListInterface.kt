package hzkj.hzkj_data_library.data.view.ekinder.joinkinder

import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderTypeListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewJoinKinderTypeListInterface {
    /**
     * Items are ObjModel entries directly. The page, flag and extra map are nullable.
     */
    fun _get_join_kinder_type_list(_status: Boolean, _interface_name: String, _data: ArrayList<JoinKinderTypeListModel.MsgModel.ObjModel>, _msg: String, _init_page_num: Int?, _is_more_data: Boolean?, _error_msg: HashMap<String, Any>?)
}
