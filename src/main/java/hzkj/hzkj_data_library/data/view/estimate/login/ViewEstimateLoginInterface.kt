package hzkj.hzkj_data_library.data.view.estimate.login

import hzkj.hzkj_data_library.data.entity.estimate.login.EstimateLoginInfoModel

/**登录信息所需数据的回调**/
interface ViewEstimateLoginInterface {

    /**
     * _model is null on a failed login, which shows through _result and _error.
     */
    fun _get_login_info(_result: Boolean, _interface_name: String, _model: EstimateLoginInfoModel.MsgModel.ObjModel?, _error: String)
}
