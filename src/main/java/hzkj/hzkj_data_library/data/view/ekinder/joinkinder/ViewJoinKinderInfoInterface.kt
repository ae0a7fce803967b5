package hzkj.hzkj_data_library.data.view.ekinder.joinkinder

import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderInfoModel

interface ViewJoinKinderInfoInterface {
    /**
     * The model is null when the call failed; _error then says why.
     */
    fun _get_join_kinder_info(_result: Boolean, _interface_name: String, _model: JoinKinderInfoModel.MsgModel.ObjModel?, _error: String)
}
